/*
 * Orders Scope objects by comparing their scope URI strings with String.compareTo, so a URI
 * starting with "email" sorts before one starting with "profile". Both modes give the same order,
 * and INSTANCE uses mode 0. Non-Scope arguments fail with ClassCastException.
 */
package signin;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
   public static final ScopeComparator INSTANCE = new ScopeComparator(0);

/**
 * Selects the branch; any value other than 0 takes the default branch.
 */
public final int mode;

   public ScopeComparator(int mode) {
      this.mode = mode;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch(this.mode) {
         case 0: {
            Scope firstScope = (Scope)first;
            Scope secondScope = (Scope)second;
            // Touches GoogleSignInAccount so that class is initialized.
            Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
            return firstScope.getScopeUri().compareTo(secondScope.getScopeUri());
         }
         default: {
            Scope firstScope = (Scope)first;
            Scope secondScope = (Scope)second;
            return firstScope.getScopeUri().compareTo(secondScope.getScopeUri());
         }
      }
   }
}
