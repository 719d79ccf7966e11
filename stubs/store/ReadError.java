package store;

/**
 * Stand-in for the Firebase Realtime Database: why a read failed.
 */
public final class ReadError {
    public final String message;

    public ReadError(String message) {
        this.message = message;
    }
}
