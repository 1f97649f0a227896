/*
 * Part of the stub server (see StubServer).
 */
package stub;

class Places {

    static void register(StubServer server) {
    }
}
