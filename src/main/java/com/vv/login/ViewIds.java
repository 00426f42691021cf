/*
 * View ids kept as fixed ints for findViewById across the login, register, VIP and dialog layouts.
 * They are correct only while they equal the ids built from the resources.
 */
package com.vv.login;

/**
 * 视图ID常量类
 */
public final class ViewIds {
    // LoginActivity相关ID
    public static final int usernameEdit = 2131296420;
    /**
     * RegisterActivity also looks up usernameEdit and passwordEdit in its own layout, so these ids
     * are shared across screens.
     */
    public static final int passwordEdit = 2131296421;
    public static final int agreeCheckBox = 2131296359;
    public static final int loginButton = 2131296791;
    public static final int registerLink = 2131296796;
    public static final int privacyLink = 2131296798;
    public static final int userAgreementLink = 2131296799;
    
    // RegisterActivity相关ID
    public static final int confirmPasswordEdit = 2131296422;
    public static final int registerButton = 2131296795;
    /**
     * VipCenterActivity also uses backButton.
     */
    public static final int backButton = 2131296586;
    
    // VipCenterActivity相关ID
    public static final int vipOption1 = 2131296583;
    public static final int vipOption2 = 2131296584;
    public static final int vipOption3 = 2131296585;
    public static final int priceText = 2131296793;
    public static final int buyVipButton = 2131296368;
    public static final int comingSoonButton = 2131296367;
    
    // FirstDialog相关ID
    public static final int agreementText = 2131296790;
    public static final int refuseButton = 2131296398;
    public static final int agreeButton = 2131296399;
    
    public static final int spareViewId349 = 2131296349;
    public static final int spareViewId797 = 2131296797;
    public static final int spareViewId808 = 2131296808;
}
