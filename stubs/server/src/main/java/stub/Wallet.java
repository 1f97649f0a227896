/*
 * Part of the stub server (see StubServer).
 */
package stub;

class Wallet {

    static void register(StubServer server) {
    }
}
