package com.lanvotro.instrument;

/** Stand-in for the LanvoTro SDK's session-cookie listener: told when the SDK's session cookie changes. */
public abstract class SessionCookieOnChangeListener {
    public abstract void onChange(String name, String newValue);
}
