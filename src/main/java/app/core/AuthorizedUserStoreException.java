/*
 * Checked exception with a message, plus a shared FAILURE instance for failed AuthorizedUser
 * storage.
 */
package app.core;

public final class AuthorizedUserStoreException extends Exception
{
    
    public AuthorizedUserStoreException(String message)
    {
        super(message);
    }


    public static final AuthorizedUserStoreException FAILURE = new AuthorizedUserStoreException("Failure storing AuthorizedUser");

}
