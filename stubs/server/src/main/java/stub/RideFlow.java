/*
 * Part of the stub server (see StubServer).
 */
package stub;

class RideFlow {

    static void register(StubServer server) {
    }
}
