/*
 * Extends SessionCookieOnChangeListener to receive a cookie's name and new value, keeping the
 * MyApplication passed at construction. onChange reads two shared constants and decodes two
 * strings, without touching either argument or any state.
 */
package fennorix.virtual;

import fennorix.virtual.Utils.AppUtils;
import com.lanvotro.instrument.SessionCookieOnChangeListener;
import decoder.StringDecryptor;

public final class SessionCookieListener extends SessionCookieOnChangeListener {
    public final MyApplication application;

    public SessionCookieListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public final void onChange(String name, String newValue) {
        int i = MyApplication.defaultState;
        StringDecryptor.decrypt(-2116627116381621915L);
        StringDecryptor.decrypt(-2116627232345738907L);
        int defaultCode = AppUtils.DEFAULT_CODE;


    }


}
