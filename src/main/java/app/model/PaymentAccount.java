/*
 * Holds one payment account as four text values plus a checked flag, with no logic beyond getters,
 * setters and constructors.
 */
package app.model;

public class PaymentAccount {
    /**
     * All four are declared in one statement and are null after the no-argument constructor.
     */
    private String key,methodName,accountTitle,accountNumber;
    /**
     * False after the no-argument and four-argument constructors; only setChecked or the
     * five-argument constructor can make it true.
     */
    private boolean checked;

    public PaymentAccount() {
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountTitle() {
        return accountTitle;
    }

    public String getKey() {
        return key;
    }

    public String getMethodName() {
        return methodName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountTitle(String accountTitle) {
        this.accountTitle = accountTitle;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    /**
     * Leaves checked false, so the result equals the five-argument form called with false.
     */
    public PaymentAccount(String key, String methodName, String accountTitle, String accountNumber) {
        this.key = key;
        this.methodName = methodName;
        this.accountTitle = accountTitle;
        this.accountNumber = accountNumber;
    }

    public PaymentAccount(String key, String methodName, String accountTitle, String accountNumber, boolean checked) {
        this.key = key;
        this.methodName = methodName;
        this.accountTitle = accountTitle;
        this.accountNumber = accountNumber;
        this.checked = checked;
    }
}
