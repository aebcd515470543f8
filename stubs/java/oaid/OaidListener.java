// Stand-in for the device-id (OAID) service's callback.
package oaid;

public interface OaidListener {
    void onOaidResult(String oaid);

    void onOaidError(Exception e);
}
