/*
 * Keeps the default signed-in account in a SharedPreferences file, keyed by account id.
 * getInstance hands out one shared instance built from the application context. loadDefaultAccount
 * reads the default id, then the account entry stored under "googleSignInAccount:<id>".
 * clearAccount removes the default id together with that id's account and options entries. Every
 * read and write goes through readString or removeKey, which hold a per-instance lock around the
 * preference access.
 */
package auth.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

public class SignInStorage {
   private final Lock lock = new ReentrantLock();
   @GuardedBy("lock")
   private final SharedPreferences preferences;
   @GuardedBy("instanceLock")
   private static SignInStorage instance;
   private static final Lock instanceLock = new ReentrantLock();

   SignInStorage(Context context) {
      this.preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
   }

   /**
    * The first caller's context chooses the preferences file, and later calls return that same
    * instance whatever context they pass.
    */
   public static SignInStorage getInstance(Context context) {
      Preconditions.checkNotNull(context);
      instanceLock.lock();

      SignInStorage storage;
      try {
         if (instance == null) {
            instance = new SignInStorage(context.getApplicationContext());
         }

         storage = instance;
      } finally {
         instanceLock.unlock();
      }

      return storage;
   }

   /**
    * Returns null when no default id is stored, when the id is empty, when no entry exists for
    * that id, or when K0 throws JSONException.
    */
   public GoogleSignInAccount loadDefaultAccount() {
      String accountId = this.readString("defaultGoogleSignInAccount");
      GoogleSignInAccount account = null;
      if (!TextUtils.isEmpty(accountId)) {
         String value = this.readString(buildKey("googleSignInAccount", accountId));
         if (value != null) {
            try {
               account = GoogleSignInAccount.K0(value);
            } catch (JSONException jsonError) {
               account = null;
            }
         }
      }
      return account;
   }

   protected final String readString(String key) {
      this.lock.lock();

      String value;
      try {
         value = this.preferences.getString(key, null);
      } finally {
         this.lock.unlock();
      }

      return value;
   }

   protected final void removeKey(String key) {
      this.lock.lock();

      try {
         this.preferences.edit().remove(key).apply();
      } finally {
         this.lock.unlock();
      }

   }

   public final void clearAccount() {
      // The id is read before its key is removed because it is needed to build the per-account
      // keys; with an empty or missing id, only the default key goes.
      String defaultAccountId = readString("defaultGoogleSignInAccount");
      removeKey("defaultGoogleSignInAccount");

      if (TextUtils.isEmpty(defaultAccountId)) {
         return;
      }

      removeKey(buildKey("googleSignInAccount", defaultAccountId));
      removeKey(buildKey("googleSignInOptions", defaultAccountId));
   }

   // Builds a preference key of the form "prefix:accountId".
   private static final String buildKey(String prefix, String accountId) {
      // For prefix "googleSignInAccount" (19 chars) and id "abc", the capacity is 19+1+3=23 and
      // the result is "googleSignInAccount:abc"; a null id becomes the text "null".
      int idLength = String.valueOf(accountId).length();
      return (new StringBuilder(prefix.length() + 1 + idLength)).append(prefix).append(":").append(accountId).toString();
   }
}
