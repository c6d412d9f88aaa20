package app.schema;

import com.google.android.gms.common.k_2;

/**
 * Declares no members, so subclasses inherit k_2's behaviour unchanged.
 */
public abstract class AbstractBaseHandler extends k_2 {
}
