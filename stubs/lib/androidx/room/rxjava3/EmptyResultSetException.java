// Stand-in for androidx.room:room-rxjava3's EmptyResultSetException, which the registry does not
// serve: the error a Room query returning Single signals when no row matches.
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
