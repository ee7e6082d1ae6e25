/*
 * Holds one set of application settings as plain mutable fields, with matching getter and setter
 * pairs and no validation or logic between them. Most text values come in two forms, a plain one
 * and one suffixed Playstore, which are stored and returned separately, so nothing here chooses
 * between them. An instance is built either empty through the no-argument constructor and filled
 * by setters, or through one of four constructors that each fill a different subset of fields and
 * leave the rest at null, 0 or 0.0f.
 */
package app.model;

/**
 * A public no-argument constructor with public getX and setX pairs is the JavaBeans shape, so
 * bean-style mappers can build an instance and fill it property by property. Under JavaBeans
 * naming the property name comes from the accessor, not the field, so the field DemoPass is
 * reached as the property demoPass through getDemoPass and setDemoPass.
 */
public class AppSettings {
    private String chatAnnouncement;
    private String whatsappGroup;
    private String DemoPass;
    private String DemoUser;
    /**
     * Kept as a String rather than a boolean, so callers test its text. It is null after the
     * no-argument and two-argument constructors, and calling a method on it then throws
     * NullPointerException.
     */
    private String IsServiceActive;
    private String DepositTime;
    private String WithdrawTime;
    private String withdrawTimeTwo;
    private String News;
    private String WhatsApp;
    private String Phone;
    private String Email;
    private String MaintainanceMessage;
    /**
     * Stored as float, which keeps about seven significant digits, so a value of 1234567.8 is held
     * as 1234567.75 and large or finely divided amounts do not round-trip exactly.
     */
    private float MinimumDeposit;
    private float MinimumWithdraw;
    private String WithdrawInstructiontime;
    private String WithdrawInstructionTimeTwo;
    /**
     * The only int field; it reads 0 until a setter or the 16-, 19- or 29-argument constructor
     * assigns it.
     */
    private int AmountTime;
    private String websiteLink;
    private String appLink;
    private String battingLink;

    /**
     * Each Playstore variant is a separate field from its plain counterpart, so setting News does
     * not touch NewsPlaystore. Only the 29-argument constructor and the setters assign these
     * fields.
     */
    private String NewsPlaystore;
    private String WhatsAppPlaystore;
    private String PhonePlaystore;
    private String EmailPlaystore;
    private String websiteLinkPlaystore;
    private String appLinkPlaystore;

    private String whatsappGroupPlaystore;
    private String chatAnnouncementPlaystore;

    /**
     * Leaves every String null, both floats at 0.0f and AmountTime at 0, so all values must come
     * through the setters afterwards.
     */
    public AppSettings()
    {

    }

    public int getAmountTime() {
        return AmountTime;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getAppLinkPlaystore() {
        return appLinkPlaystore;
    }

    public String getBattingLink() {
        return battingLink;
    }

    public String getChatAnnouncement() {
        return chatAnnouncement;
    }

    public String getChatAnnouncementPlaystore() {
        return chatAnnouncementPlaystore;
    }

    public String getDemoPass() {
        return DemoPass;
    }

    public String getDemoUser() {
        return DemoUser;
    }

    public String getDepositTime() {
        return DepositTime;
    }

    public String getEmail() {
        return Email;
    }

    public String getEmailPlaystore() {
        return EmailPlaystore;
    }

    /**
     * Returns String because the field is text, and under JavaBeans the is prefix only marks a
     * boolean getter, so this stays the ordinary property isServiceActive.
     */
    public String getIsServiceActive() {
        return IsServiceActive;
    }

    public String getMaintainanceMessage() {
        return MaintainanceMessage;
    }

    public float getMinimumDeposit() {
        return MinimumDeposit;
    }

    public float getMinimumWithdraw() {
        return MinimumWithdraw;
    }

    public String getNews() {
        return News;
    }

    public String getNewsPlaystore() {
        return NewsPlaystore;
    }

    public String getPhone() {
        return Phone;
    }

    public String getPhonePlaystore() {
        return PhonePlaystore;
    }

    public String getWebsiteLink() {
        return websiteLink;
    }

    public String getWebsiteLinkPlaystore() {
        return websiteLinkPlaystore;
    }

    public String getWhatsApp() {
        return WhatsApp;
    }

    public String getWhatsAppPlaystore() {
        return WhatsAppPlaystore;
    }

    public String getWhatsappGroup() {
        return whatsappGroup;
    }

    public String getWhatsappGroupPlaystore() {
        return whatsappGroupPlaystore;
    }

    public String getWithdrawInstructionTimeTwo() {
        return WithdrawInstructionTimeTwo;
    }

    /**
     * The lowercase t differs from getWithdrawInstructionTimeTwo, so the derived bean property
     * here is withdrawInstructiontime, and renaming the accessor changes that property name.
     */
    public String getWithdrawInstructiontime() {
        return WithdrawInstructiontime;
    }

    public String getWithdrawTime() {
        return WithdrawTime;
    }

    public String getWithdrawTimeTwo() {
        return withdrawTimeTwo;
    }

    /**
     * Assigns without this. because the field AmountTime and the parameter amountTime differ in
     * case. Java names are case-sensitive, so the parameter does not shadow the field.
     */
    public void setAmountTime(int amountTime) {
        AmountTime = amountTime;
    }

    /**
     * Here the field and the parameter share the exact name, so this. is required. Without it the
     * parameter would be assigned to itself and the field would stay unchanged.
     */
    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public void setAppLinkPlaystore(String appLinkPlaystore) {
        this.appLinkPlaystore = appLinkPlaystore;
    }

    public void setBattingLink(String battingLink) {
        this.battingLink = battingLink;
    }

    public void setChatAnnouncement(String chatAnnouncement) {
        this.chatAnnouncement = chatAnnouncement;
    }

    public void setChatAnnouncementPlaystore(String chatAnnouncementPlaystore) {
        this.chatAnnouncementPlaystore = chatAnnouncementPlaystore;
    }

    public void setDemoPass(String demoPass) {
        DemoPass = demoPass;
    }

    public void setDemoUser(String demoUser) {
        DemoUser = demoUser;
    }

    public void setDepositTime(String depositTime) {
        DepositTime = depositTime;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setEmailPlaystore(String emailPlaystore) {
        EmailPlaystore = emailPlaystore;
    }

    public void setIsServiceActive(String isServiceActive) {
        IsServiceActive = isServiceActive;
    }

    public void setMaintainanceMessage(String maintainanceMessage) {
        MaintainanceMessage = maintainanceMessage;
    }

    public void setMinimumDeposit(float minimumDeposit) {
        MinimumDeposit = minimumDeposit;
    }

    public void setMinimumWithdraw(float minimumWithdraw) {
        MinimumWithdraw = minimumWithdraw;
    }

    public void setNews(String news) {
        News = news;
    }

    public void setNewsPlaystore(String newsPlaystore) {
        NewsPlaystore = newsPlaystore;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setPhonePlaystore(String phonePlaystore) {
        PhonePlaystore = phonePlaystore;
    }

    public void setWebsiteLink(String websiteLink) {
        this.websiteLink = websiteLink;
    }

    public void setWebsiteLinkPlaystore(String websiteLinkPlaystore) {
        this.websiteLinkPlaystore = websiteLinkPlaystore;
    }

    public void setWhatsApp(String whatsApp) {
        WhatsApp = whatsApp;
    }

    public void setWhatsAppPlaystore(String whatsAppPlaystore) {
        WhatsAppPlaystore = whatsAppPlaystore;
    }

    public void setWhatsappGroup(String whatsappGroup) {
        this.whatsappGroup = whatsappGroup;
    }

    public void setWhatsappGroupPlaystore(String whatsappGroupPlaystore) {
        this.whatsappGroupPlaystore = whatsappGroupPlaystore;
    }

    public void setWithdrawInstructionTimeTwo(String withdrawInstructionTimeTwo) {
        WithdrawInstructionTimeTwo = withdrawInstructionTimeTwo;
    }

    public void setWithdrawInstructiontime(String withdrawInstructiontime) {
        WithdrawInstructiontime = withdrawInstructiontime;
    }

    public void setWithdrawTime(String withdrawTime) {
        WithdrawTime = withdrawTime;
    }

    /**
     * Unlike WithdrawTime, this field starts lowercase, so this setter needs this. where its
     * neighbours do not.
     */
    public void setWithdrawTimeTwo(String withdrawTimeTwo) {
        this.withdrawTimeTwo = withdrawTimeTwo;
    }

    /**
     * Assigns all 29 fields. Every argument is positional and most are String, so swapping two
     * neighbours, such as news and newsPlaystore, still compiles and stores each value in the
     * other's field. The parameter order pairs each plain value with its Playstore twin and does
     * not follow the field declaration order.
     */
    public AppSettings(String demoPass, String demoUser, String isServiceActive, String depositTime, String withdrawTime, String withdrawTimeTwo, String news, String newsPlaystore, String whatsApp, String whatsAppPlaystore, String phone, String phonePlaystore, String email, String emailPlaystore, String maintainanceMessage, float minimumDeposit, float minimumWithdraw, String withdrawInstructiontime, String withdrawInstructionTimeTwo, int amountTime, String websiteLink, String websiteLinkPlaystore, String appLink, String appLinkPlaystore, String battingLink, String whatsappGroup, String whatsappGroupPlaystore, String chatAnnouncement, String chatAnnouncementPlaystore) {
        DemoPass = demoPass;
        DemoUser = demoUser;
        IsServiceActive = isServiceActive;
        DepositTime = depositTime;
        WithdrawTime = withdrawTime;
        this.withdrawTimeTwo = withdrawTimeTwo;
        News = news;
        NewsPlaystore = newsPlaystore;
        WhatsApp = whatsApp;
        WhatsAppPlaystore = whatsAppPlaystore;
        Phone = phone;
        PhonePlaystore = phonePlaystore;
        Email = email;
        EmailPlaystore = emailPlaystore;
        MaintainanceMessage = maintainanceMessage;
        MinimumDeposit = minimumDeposit;
        MinimumWithdraw = minimumWithdraw;
        WithdrawInstructiontime = withdrawInstructiontime;
        WithdrawInstructionTimeTwo = withdrawInstructionTimeTwo;
        AmountTime = amountTime;
        this.websiteLink = websiteLink;
        this.websiteLinkPlaystore = websiteLinkPlaystore;
        this.appLink = appLink;
        this.appLinkPlaystore = appLinkPlaystore;
        this.battingLink = battingLink;
        this.whatsappGroup = whatsappGroup;
        this.whatsappGroupPlaystore = whatsappGroupPlaystore;
        this.chatAnnouncement = chatAnnouncement;
        this.chatAnnouncementPlaystore = chatAnnouncementPlaystore;
    }

    /**
     * Fills only chatAnnouncement and whatsappGroup; every other field keeps its default,
     * including null for the Playstore variants of these two.
     */
    public AppSettings(String chatAnnouncement, String whatsappGroup) {
        this.chatAnnouncement = chatAnnouncement;
        this.whatsappGroup = whatsappGroup;
    }

    /**
     * Fills 16 fields, leaving websiteLink, appLink, battingLink, whatsappGroup, chatAnnouncement
     * and all eight Playstore fields null.
     */
    public AppSettings(String demoPass, String demoUser, String isServiceActive, String depositTime, String withdrawTime, String withdrawTimeTwo, String news, String whatsApp, String phone, String email, String maintainanceMessage, float minimumDeposit, float minimumWithdraw, String withdrawInstructiontime, String withdrawInstructionTimeTwo, int amountTime) {
        DemoPass = demoPass;
        DemoUser = demoUser;
        IsServiceActive = isServiceActive;
        DepositTime = depositTime;
        WithdrawTime = withdrawTime;
        this.withdrawTimeTwo = withdrawTimeTwo;
        News = news;
        WhatsApp = whatsApp;
        Phone = phone;
        Email = email;
        MaintainanceMessage = maintainanceMessage;
        MinimumDeposit = minimumDeposit;
        MinimumWithdraw = minimumWithdraw;
        WithdrawInstructiontime = withdrawInstructiontime;
        WithdrawInstructionTimeTwo = withdrawInstructionTimeTwo;
        AmountTime = amountTime;
    }

    /**
     * Same as the 16-argument form plus websiteLink, appLink and battingLink in the last three
     * positions; whatsappGroup, chatAnnouncement and the eight Playstore fields stay null.
     */
    public AppSettings(String demoPass, String demoUser, String isServiceActive, String depositTime, String withdrawTime, String withdrawTimeTwo, String news, String whatsApp, String phone, String email, String maintainanceMessage, float minimumDeposit, float minimumWithdraw, String withdrawInstructiontime, String withdrawInstructionTimeTwo, int amountTime, String websiteLink, String appLink, String battingLink) {
        DemoPass = demoPass;
        DemoUser = demoUser;
        IsServiceActive = isServiceActive;
        DepositTime = depositTime;
        WithdrawTime = withdrawTime;
        this.withdrawTimeTwo = withdrawTimeTwo;
        News = news;
        WhatsApp = whatsApp;
        Phone = phone;
        Email = email;
        MaintainanceMessage = maintainanceMessage;
        MinimumDeposit = minimumDeposit;
        MinimumWithdraw = minimumWithdraw;
        WithdrawInstructiontime = withdrawInstructiontime;
        WithdrawInstructionTimeTwo = withdrawInstructionTimeTwo;
        AmountTime = amountTime;
        this.websiteLink = websiteLink;
        this.appLink = appLink;
        this.battingLink = battingLink;
    }
}
