/*
 * Part of the stub server (see StubServer).
 */
package stub;

class Rides {

    static void register(StubServer server) {
    }
}
