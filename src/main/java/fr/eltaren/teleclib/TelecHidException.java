package fr.eltaren.teleclib;

/**
 * Raised by TelecHid (and by its native side) when a remote-control operation is not possible in
 * the current connection state.
 */
public class TelecHidException extends Exception {
    public TelecHidException(String message) {
        super(message);
    }
}
