/*
 * Part of the stub server (see StubServer).
 */
package stub;

class Payments {

    static void register(StubServer server) {
    }
}
