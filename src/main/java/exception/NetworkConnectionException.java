package exception;

/**
 * Raised by the data client when a request to the server cannot be made or its answer cannot be
 * read. The message, when there is one, is the reason passed on to the presenters.
 */
public class NetworkConnectionException extends Exception {

    public NetworkConnectionException() {
        super();
    }

    public NetworkConnectionException(String message) {
        super(message);
    }

    public NetworkConnectionException(Throwable cause) {
        super(cause);
    }
}
