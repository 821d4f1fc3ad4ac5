package com.xm.ark.base.logout;

/** How the account cancellation is shown: the default page, or a page that clears the user's data. */
public enum LogoutUiStyle {
    /**
     * Only these two styles exist, and callers choose between them by constant.
     */
    Default, InfoClear
}
