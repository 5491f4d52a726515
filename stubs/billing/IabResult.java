// Stand-in for the in-app billing client (the store is not here): the outcome of a billing call.
package billing;

public class IabResult {

    public int responseCode;
    public String message;

    public IabResult(int response, String message) {
        this.responseCode = response;
        this.message = message;
    }
}
