package views;

/**
 * Phone verification in two steps; each reports only whether it succeeded.
 */
public interface PhoneVerificaView {

    void onPhoneCodeSent(boolean success);

    void onPhoneCodeVerified(boolean success);
}
