package views;

/**
 * Email binding in two steps; each reports only whether it succeeded.
 */
public interface EmailBindCallback {

    void onEmailCodeSent(boolean success);

    void onEmailBound(boolean success);
}
