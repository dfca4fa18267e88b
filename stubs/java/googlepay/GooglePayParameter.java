/* Stand-in for the app's pay module: the product and order handed to GooglePayHelper. */
package googlepay;

public class GooglePayParameter {
    private String productId;
    private String developerPayload;
    private String notifyUrl;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getProductId() {
        return productId;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }
}
