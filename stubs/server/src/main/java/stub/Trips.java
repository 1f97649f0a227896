/*
 * Part of the stub server (see StubServer).
 */
package stub;

class Trips {

    static void register(StubServer server) {
    }
}
