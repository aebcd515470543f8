// Stand-in for the one-click sign-in service's auth page manager: there is no auth page here, it only keeps the loading flag.
package authlogin;

public class AuthLoginManager {
    private static final AuthLoginManager INSTANCE = new AuthLoginManager();
    private boolean loadingVisible;

    public static AuthLoginManager getInstance() {
        return INSTANCE;
    }

    public void setLoadingVisible(boolean visible) {
        loadingVisible = visible;
    }
}
