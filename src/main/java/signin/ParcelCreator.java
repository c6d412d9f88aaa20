/*
 * Rebuilds sign-in objects from a Parcel, choosing the target type by mode: 0 gives
 * GoogleSignInAccount, 1 gives GoogleSignInOptions, and any other value gives SignInAccount. Each
 * branch reads int headers until the parcel position reaches a computed end, dispatches on each
 * header's low 16 bits to fill local variables, and then passes them to that type's constructor.
 * newArray uses the same mode mapping, so one instance serves both Parcelable.Creator calls for a
 * single type.
 */
package signin;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.a_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
   /**
    * Fixed at construction; in both methods every value other than 0 and 1 selects SignInAccount.
    */
   public final int mode;

   public ParcelCreator(int mode) {
      this.mode = mode;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch(this.mode) {
         case 0: {
            int end = a_2.W(parcel);
            // A field whose id never appears in the parcel keeps its default here: null, 0, 0L or
            // false.
            int versionCode = 0;
            String string2 = null;
            String string3 = null;
            String string4 = null;
            String string5 = null;
            Uri photoUri = null;
            String string7 = null;
            String string9 = null;
            ArrayList scopes = null;
            String string11 = null;
            String string12 = null;
            long long8 = 0L;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               // Masking with 65535 keeps the low 16 bits as the field id; for example, header
               // 0x00100006 gives 6 and fills photoUri. If an id repeats, the later value
               // overwrites the earlier one.
               switch(65535 & header) {
                  case 1:
                     versionCode = a_2.H(parcel, header);
                     break;
                  case 2:
                     string2 = a_2.o(parcel, header);
                     break;
                  case 3:
                     string3 = a_2.o(parcel, header);
                     break;
                  case 4:
                     string4 = a_2.o(parcel, header);
                     break;
                  case 5:
                     string5 = a_2.o(parcel, header);
                     break;
                  case 6:
                     photoUri = (Uri)a_2.n(parcel, header, Uri.CREATOR);
                     break;
                  case 7:
                     string7 = a_2.o(parcel, header);
                     break;
                  case 8:
                     long8 = a_2.I(parcel, header);
                     break;
                  case 9:
                     string9 = a_2.o(parcel, header);
                     break;
                  case 10:
                     scopes = a_2.r(parcel, header, Scope.CREATOR);
                     break;
                  case 11:
                     string11 = a_2.o(parcel, header);
                     break;
                  case 12:
                     string12 = a_2.o(parcel, header);
                     break;
                  // An id with no case here leaves every local untouched, and the header is handed
                  // to a_2.M.
                  default:
                     a_2.M(parcel, header);
               }
            }

            a_2.t(parcel, end);
            // The arguments follow field id order, 1 through 12.
            return new GoogleSignInAccount(versionCode, string2, string3, string4, string5, photoUri, string7, long8, string9, scopes, string11, string12);
         }
         case 1: {
            int end = a_2.W(parcel);
            ArrayList extensions = null;
            // The ids here are 1 for the version, 2 for scopes, 3 for account, 4 to 6 for the
            // flags, 7 and 8 for strings, and 9 for extensions.
            int versionCode = 0;
            boolean flag4 = false;
            boolean flag5 = false;
            boolean flag6 = false;
            ArrayList scopes = null;
            Account account = null;
            String string7 = null;
            String string8 = null;

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch(65535 & header) {
                  case 1:
                     versionCode = a_2.H(parcel, header);
                     break;
                  case 2:
                     scopes = a_2.r(parcel, header, Scope.CREATOR);
                     break;
                  case 3:
                     account = (Account)a_2.n(parcel, header, Account.CREATOR);
                     break;
                  case 4:
                     flag4 = a_2.D(parcel, header);
                     break;
                  case 5:
                     flag5 = a_2.D(parcel, header);
                     break;
                  case 6:
                     flag6 = a_2.D(parcel, header);
                     break;
                  case 7:
                     string7 = a_2.o(parcel, header);
                     break;
                  case 8:
                     string8 = a_2.o(parcel, header);
                     break;
                  case 9:
                     extensions = a_2.r(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                     break;
                  default:
                     a_2.M(parcel, header);
               }
            }

            a_2.t(parcel, end);
            // The extensions list is still null if id 9 never appeared, and it goes through
            // GoogleSignInOptions.l instead of straight to the constructor.
            return new GoogleSignInOptions(versionCode, scopes, account, flag4, flag5, flag6, string7, string8, GoogleSignInOptions.l(extensions));
         }
         // Only ids 4, 7 and 8 are read in this branch; every other id, including 1, falls to the
         // default case.
         default: {
            int end = a_2.W(parcel);
            // Unlike the other branches, both strings default to empty rather than null when ids 4
            // or 8 are absent, while account still defaults to null.
            String string4 = "";
            GoogleSignInAccount account = null;
            String string8 = "";

            while(parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch(65535 & header) {
                  case 4:
                     string4 = a_2.o(parcel, header);
                     break;
                  case 7:
                     account = (GoogleSignInAccount)a_2.n(parcel, header, GoogleSignInAccount.CREATOR);
                     break;
                  case 8:
                     string8 = a_2.o(parcel, header);
                     break;
                  default:
                     a_2.M(parcel, header);
               }
            }

            a_2.t(parcel, end);
            return new SignInAccount(string4, account, string8);
         }
      }
   }

   @Override
   public final Object[] newArray(int size) {
      // This must stay in step with the mode mapping in createFromParcel so that array types match
      // the objects created.
      switch(this.mode) {
         case 0:
            return new GoogleSignInAccount[size];
         case 1:
            return new GoogleSignInOptions[size];
         default:
            return new SignInAccount[size];
      }
   }
}
