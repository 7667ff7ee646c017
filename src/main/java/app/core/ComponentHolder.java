/*
 * A single holder class that takes many roles, chosen by an integer kind and carried out through
 * the object stored in value. Depending on the kind it parses network responses into models and
 * reports them to a callback, stores a login flag in shared preferences, defines and checks the
 * local database schema, reads from or copies an input stream, or wraps content info and its
 * builder. Constructors fix the kind and build or accept the matching value, and each interface
 * method casts value to the type its role needs. A method is only usable on a holder whose kind
 * stored that type; otherwise the cast fails at runtime.
 */
package app.core;

import androidx.room.RoomOpenHelper.ValidationResult;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Converter;

import K0.h_2;

import com.google.gson.Gson;

import L.e_2;

import M0.i_2;

import M1.n_2;

import Q0.q_2;
import Q0.r_2;
import Q0.w_2;
import Q0.z_2;

import T0.m_2;

import app.holders.ActivityHolder;
import app.start.handlers.StartCallback;

import tiktok.profile.PostsResponseHandler;

import k.k1_2;

import okhttp3.ResponseBody;
import okhttp3.Route;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ContentInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.selvivia.tiktokfollower.base.TikApplication;
import com.selvivia.tiktokfollower.models.BaseInfo;
import com.selvivia.tiktokfollower.models.LoginResponse;
import com.selvivia.tiktokfollower.models.UserPostsModel;
import com.selvivia.tiktokfollower.tools.HashManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Optional;

/**
 * Implements several unrelated interfaces so one object can be passed wherever any of them is
 * expected. The kind field decides which of those methods are actually valid to call.
 */
public class ComponentHolder implements Converter, L.c_2, e_2, g1.b, n_2, r_2, K0.b, m_2, Callback {
   public static ComponentHolder fallbackInstance;
   public static ComponentHolder instance;
   // Selects the role of this holder; the type of value depends on it.
   public final int kind;
   /**
    * Its type follows kind: SharedPreferences for kind 29, a ContentInfo for kind 8, a callback or
    * handler for the network kinds, a LinkedHashSet for unlisted kinds built by the int
    * constructor, and so on.
    */
   public Object value;

   /**
    * Builds a default value for the given kind. Every kind without its own case gets an empty
    * LinkedHashSet, which is the set that remove works on.
    */
   public ComponentHolder(int kind) {
      this.kind = kind;
      switch(kind) {
      case 4:
         this.value = new Object();
         new Handler(Looper.getMainLooper(), new F1.e_2(0, this));
         break;
      case 9:
         // The two branches pick between two helper types by platform level; both receive this
         // holder, so they can call back into it.
         if (Build.VERSION.SDK_INT >= 26) {
            this.value = new M.m_2(this);
         } else {
            this.value = new M.l_2(this);
         }
         break;
      case 16:
         this.value = new z_2(7);
         break;
      case 17:
         this.value = new Q0.n_2(500L);
         break;
      case 20:
         // Kind 20 wraps a kind-17 holder; p later casts value back to ComponentHolder for any
         // kind other than 16.
         this.value = new ComponentHolder(17);
         break;
      case 29:
         // Precondition: the shared instance's value must already hold the application object,
         // because it is cast to TikApplication here. The preferences file opened here is the same
         // one that onResponse writes the hash into.
         this.value = ((TikApplication)getInstance().value).getSharedPreferences("TopPShared", 0);
         break;
      default:
         this.value = new LinkedHashSet<>();
      }

   }

   /**
    * Stores the given value as is, so the caller must pass the type the chosen kind expects.
    */
   public ComponentHolder(int kind, Object value) {
      this.kind = kind;
      this.value = value;
   }

   /**
    * Leaves value unset; the flag only selects this overload. getInstance relies on it to create
    * the shared kind-0 holder.
    */
   public ComponentHolder(int kind, boolean flag) {
      this.kind = kind;
   }

   public ComponentHolder(Context context) {
      this.kind = 13;
      D0.b created = new D0.b(context, 1, false);
      this.value = created;
   }

   public ComponentHolder(ClipData clip, int source) {
      this.kind = 7;
      this.value = A1.e_2.f(clip, source);
   }

   public ComponentHolder(EditText editText) {
      this.kind = 22;
      this.value = new A2.b(editText);
   }

   public ComponentHolder(TextView textView) {
      this.kind = 23;
      this.value = new V.g(textView);
   }

   public ComponentHolder(ContentInfo info) {
      this.kind = 8;
      // Calling getClass throws NullPointerException at once if info is null, so a null never
      // reaches value.
      info.getClass();
      this.value = info;
   }

   public ComponentHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
      this.kind = 15;
      // The first branch runs only on level 25 and above; older devices get the other holder type,
      // built from the same three arguments.
      if (Build.VERSION.SDK_INT >= 25) {
         this.value = new Q.f(contentUri, description, linkUri);
      } else {
         this.value = new W1.d_2(contentUri, description, linkUri, 4);
      }

   }

   /**
    * Returns one shared holder, creating it on first call. The null check is repeated inside the
    * class lock, so two threads that race past the outer check still create only one instance.
    */
   public static ComponentHolder getInstance() {
      if (instance == null) {
         ComponentHolder created;
         synchronized(ComponentHolder.class) {
            if (instance == null) {
               instance = new ComponentHolder(0, false);
            }
            created = instance;
         }
         instance = created;
      }
      return instance;
   }

   // Kind 28: Room's open-helper delegate for the MyDatabase_Impl held in value. RoomOpenHelper
   // stores this identity in room_master_table and refuses a file that carries another one.
   public static final String SCHEMA_IDENTITY = "toppdb-device-users-app_info-1";

   /**
    * Supplies Room's open-helper delegate at schema version 1; onValidateSchema defers to
    * validateSchema, so the CREATE statements here and the column maps there must change together.
    */
   public androidx.room.RoomOpenHelper.Delegate roomDelegate() {
      return new androidx.room.RoomOpenHelper.Delegate(1) {
         @Override
         protected void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // IF NOT EXISTS lets this run against a file that already holds some of the tables
            // without failing.
            db.execSQL("CREATE TABLE IF NOT EXISTS `device` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `coin` INTEGER NOT NULL, `hash_type` INTEGER NOT NULL, `hash_key` TEXT, `token` TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`p_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `uniqueId` TEXT, `nickname` TEXT, `avatarMedium` TEXT, `avatarThumb` TEXT, `secUid` TEXT, `follower_count` INTEGER NOT NULL, `following_count` INTEGER NOT NULL, `followingVisibility` INTEGER NOT NULL, `heartCount` INTEGER NOT NULL, `verified` INTEGER NOT NULL, `privateAccount` INTEGER NOT NULL, `token` TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `app_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `coin_per_follow` INTEGER NOT NULL, `coin_per_like` INTEGER NOT NULL, `coin_per_comment` INTEGER NOT NULL, `follow_reward` INTEGER NOT NULL, `like_reward` INTEGER NOT NULL, `comment_reward` INTEGER NOT NULL, `min_follow_order` INTEGER NOT NULL, `min_like_order` INTEGER NOT NULL, `get_post_type` INTEGER NOT NULL, `get_user_posts` INTEGER NOT NULL, `show_all_posts_in_order_page` INTEGER NOT NULL, `show_like_comment_section` INTEGER NOT NULL, `download_link` TEXT, `support_link` TEXT, `channel_link` TEXT, `earn_money_channel_link` TEXT)");
         }

         @Override
         protected void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // Drops the same three tables that createAllTables creates; a table added there must
            // be added here too.
            db.execSQL("DROP TABLE IF EXISTS `device`");
            db.execSQL("DROP TABLE IF EXISTS `users`");
            db.execSQL("DROP TABLE IF EXISTS `app_info`");
         }

         @Override
         protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            // No creation callbacks are registered on the builder.
         }

         @Override
         protected void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
            ((com.selvivia.tiktokfollower.db.MyDatabase)value).onOpened(db);
         }

         @Override
         protected androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
            return validateSchema(db);
         }
      };
   }

   // Checks that the stored tables match the expected schema.
   public static ValidationResult validateSchema(androidx.sqlite.db.SupportSQLiteDatabase database) {
      // Map capacities match the column counts: 5 here, 14 for users, 17 for app_info.
      HashMap deviceColumns = new HashMap(5);
      deviceColumns.put("id", new g0.a_2("id", "INTEGER", true, 1, (String)null, 1));
      deviceColumns.put("coin", new g0.a_2("coin", "INTEGER", true, 0, (String)null, 1));
      deviceColumns.put("hash_type", new g0.a_2("hash_type", "INTEGER", true, 0, (String)null, 1));
      deviceColumns.put("hash_key", new g0.a_2("hash_key", "TEXT", false, 0, (String)null, 1));
      deviceColumns.put("token", new g0.a_2("token", "TEXT", false, 0, (String)null, 1));
      HashSet deviceForeignKeys = new HashSet(0);
      HashSet deviceIndices = new HashSet(0);
      g0.e_2 expectedDevice = new g0.e_2("device", deviceColumns, deviceForeignKeys, deviceIndices);
      // Reads the table's actual definition from the open database for comparison with the
      // expected one.
      g0.e_2 foundDevice = g0.e_2.a(database, "device");
      if (!expectedDevice.equals(foundDevice)) {
         StringBuilder deviceMessage = new StringBuilder();
         deviceMessage.append("device(com.selvivia.tiktokfollower.models.Device).\n Expected:\n");
         deviceMessage.append(expectedDevice);
         deviceMessage.append("\n Found:\n");
         deviceMessage.append(foundDevice);
         return new ValidationResult(false, deviceMessage.toString());
      } else {
         HashMap userColumns = new HashMap(14);
         userColumns.put("p_id", new g0.a_2("p_id", "INTEGER", true, 1, (String)null, 1));
         userColumns.put("id", new g0.a_2("id", "TEXT", false, 0, (String)null, 1));
         userColumns.put("uniqueId", new g0.a_2("uniqueId", "TEXT", false, 0, (String)null, 1));
         userColumns.put("nickname", new g0.a_2("nickname", "TEXT", false, 0, (String)null, 1));
         userColumns.put("avatarMedium", new g0.a_2("avatarMedium", "TEXT", false, 0, (String)null, 1));
         userColumns.put("avatarThumb", new g0.a_2("avatarThumb", "TEXT", false, 0, (String)null, 1));
         userColumns.put("secUid", new g0.a_2("secUid", "TEXT", false, 0, (String)null, 1));
         userColumns.put("follower_count", new g0.a_2("follower_count", "INTEGER", true, 0, (String)null, 1));
         userColumns.put("following_count", new g0.a_2("following_count", "INTEGER", true, 0, (String)null, 1));
         userColumns.put("followingVisibility", new g0.a_2("followingVisibility", "INTEGER", true, 0, (String)null, 1));
         userColumns.put("heartCount", new g0.a_2("heartCount", "INTEGER", true, 0, (String)null, 1));
         userColumns.put("verified", new g0.a_2("verified", "INTEGER", true, 0, (String)null, 1));
         userColumns.put("privateAccount", new g0.a_2("privateAccount", "INTEGER", true, 0, (String)null, 1));
         userColumns.put("token", new g0.a_2("token", "TEXT", false, 0, (String)null, 1));
         HashSet userForeignKeys = new HashSet(0);
         HashSet userIndices = new HashSet(0);
         g0.e_2 expectedUsers = new g0.e_2("users", userColumns, userForeignKeys, userIndices);
         g0.e_2 foundUsers = g0.e_2.a(database, "users");
         if (!expectedUsers.equals(foundUsers)) {
            StringBuilder usersMessage = new StringBuilder();
            usersMessage.append("users(com.selvivia.tiktokfollower.models.TikUser).\n Expected:\n");
            usersMessage.append(expectedUsers);
            usersMessage.append("\n Found:\n");
            usersMessage.append(foundUsers);
            return new ValidationResult(false, usersMessage.toString());
         } else {
            HashMap appInfoColumns = new HashMap(17);
            appInfoColumns.put("id", new g0.a_2("id", "INTEGER", true, 1, (String)null, 1));
            appInfoColumns.put("coin_per_follow", new g0.a_2("coin_per_follow", "INTEGER", true, 0, (String)null, 1));
            appInfoColumns.put("coin_per_like", new g0.a_2("coin_per_like", "INTEGER", true, 0, (String)null, 1));
            appInfoColumns.put("coin_per_comment", new g0.a_2("coin_per_comment", "INTEGER", true, 0, (String)null, 1));
            appInfoColumns.put("follow_reward", new g0.a_2("follow_reward", "INTEGER", true, 0, (String)null, 1));
            appInfoColumns.put("like_reward", new g0.a_2("like_reward", "INTEGER", true, 0, (String)null, 1));
            appInfoColumns.put("comment_reward", new g0.a_2("comment_reward", "INTEGER", true, 0, (String)null, 1));
            appInfoColumns.put("min_follow_order", new g0.a_2("min_follow_order", "INTEGER", true, 0, (String)null, 1));
            appInfoColumns.put("min_like_order", new g0.a_2("min_like_order", "INTEGER", true, 0, (String)null, 1));
            appInfoColumns.put("get_post_type", new g0.a_2("get_post_type", "INTEGER", true, 0, (String)null, 1));
            appInfoColumns.put("get_user_posts", new g0.a_2("get_user_posts", "INTEGER", true, 0, (String)null, 1));
            appInfoColumns.put("show_all_posts_in_order_page", new g0.a_2("show_all_posts_in_order_page", "INTEGER", true, 0, (String)null, 1));
            appInfoColumns.put("show_like_comment_section", new g0.a_2("show_like_comment_section", "INTEGER", true, 0, (String)null, 1));
            appInfoColumns.put("download_link", new g0.a_2("download_link", "TEXT", false, 0, (String)null, 1));
            appInfoColumns.put("support_link", new g0.a_2("support_link", "TEXT", false, 0, (String)null, 1));
            appInfoColumns.put("channel_link", new g0.a_2("channel_link", "TEXT", false, 0, (String)null, 1));
            appInfoColumns.put("earn_money_channel_link", new g0.a_2("earn_money_channel_link", "TEXT", false, 0, (String)null, 1));
            HashSet appInfoForeignKeys = new HashSet(0);
            HashSet appInfoIndices = new HashSet(0);
            g0.e_2 expectedAppInfo = new g0.e_2("app_info", appInfoColumns, appInfoForeignKeys, appInfoIndices);
            g0.e_2 foundAppInfo = g0.e_2.a(database, "app_info");
            if (!expectedAppInfo.equals(foundAppInfo)) {
               StringBuilder appInfoMessage = new StringBuilder();
               appInfoMessage.append("app_info(com.selvivia.tiktokfollower.models.AppInfo).\n Expected:\n");
               appInfoMessage.append(expectedAppInfo);
               appInfoMessage.append("\n Found:\n");
               appInfoMessage.append(foundAppInfo);
               return new ValidationResult(false, appInfoMessage.toString());
            } else {
               return new ValidationResult(true, null);
            }
         }
      }
   }

   /**
    * Reports every action as not handled.
    */
   public boolean performAction(int id, int action, Bundle arguments) {
      return false;
   }

   @Override
   public q_2 p(w_2 factory) {
      switch(this.kind) {
      case 16:
         return new Q0.c_2(1, (z_2)this.value);
      default:
         return new R0.a_2((ComponentHolder)this.value);
      }
   }

   @Override
   public Object s() {
      switch(this.kind) {
      case 10:
         C.d_2 pair = (C.d_2)this.value;
         return new i_2((M0.l_2)pair.c, (W1.c_2)pair.d_3);
      default:
         k1_2 set = (k1_2)this.value;
         P0.d_2 firstDependency = (P0.d_2)set.a;
         M0.m_2 firstPool = (M0.m_2)set.e;
         M0.m_2 secondPool = (M0.m_2)set.f;
         P0.d_2 secondDependency = (P0.d_2)set.b;
         P0.d_2 thirdDependency = (P0.d_2)set.c;
         P0.d_2 fourthDependency = (P0.d_2)set.d;
         W1.c_2 provider = (W1.c_2)set.g;
         // Argument order differs from field order: the four dependencies from a, b, c and d come
         // first, then the pools from e and f, then the provider from g.
         return new M0.q_2(firstDependency, secondDependency, thirdDependency, fourthDependency, firstPool, secondPool, provider);
      }
   }

   @Override
   public Object convert(Object body) throws IOException {
      ResponseBody responseBody = (ResponseBody)body;
      return Optional.ofNullable(((Converter)this.value).convert(responseBody));
   }

   @Override
   public ClipData a() {
      return ((ContentInfo)this.value).getClip();
   }

   /**
    * Provides no node info for any id.
    */
   public M.k_2 createNodeInfo(int id) {
      return null;
   }

   @Override
   public ContentInfo i() {
      return (ContentInfo)this.value;
   }

   @Override
   public int f() {
      return ((ContentInfo)this.value).getFlags();
   }

   /**
    * Like createNodeInfo, finds nothing for any id.
    */
   public M.k_2 findNodeInfo(int id) {
      return null;
   }

   @Override
   public int m() {
      return ((ContentInfo)this.value).getSource();
   }

   public void setLoggedIn(boolean loggedIn) {
      ((SharedPreferences)this.value).edit().putBoolean("UserLogin", loggedIn).apply();
   }

   public boolean isLoggedIn() {
      // Returns false until setLoggedIn has stored a value.
      return ((SharedPreferences)this.value).getBoolean("UserLogin", false);
   }

   @Override
   public Object q() {
      Constructor constructor = (Constructor)this.value;
      try {
         return constructor.newInstance(null);
      } catch (InstantiationException e) {
         throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
      } catch (InvocationTargetException e) {
         throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
      } catch (IllegalAccessException e) {
         throw new AssertionError(e);
      }
   }

   @Override
   public void onFailure(retrofit2.Call call, Throwable error) {
      switch(this.kind) {
      case 24: {
         StartCallback callback = (StartCallback)this.value;
         try {
            callback.onError(error.getMessage());
         } catch (Exception e) {
            callback.onError(e.getMessage());
         }
         return;
      }
      case 25: {
         StartCallback callback = (StartCallback)this.value;
         try {
            callback.onError(error.getMessage());
         } catch (Exception e) {
            callback.onError(e.getMessage());
         }
         return;
      }
      case 26: {
         ActivityHolder callback = (ActivityHolder)this.value;
         try {
            callback.onError(error.getMessage());
         } catch (Exception e) {
            callback.onError(e.getMessage());
         }
         return;
      }
      default: {
         PostsResponseHandler handler = (PostsResponseHandler)this.value;
         try {
            handler.onError(error.getMessage());
         } catch (Exception e) {
            handler.onError(e.getMessage());
         }
         return;
      }
      }
   }

   @Override
   public long g(long count) throws IOException {
      if (count < 0L) {
         return 0L;
      } else {
         long remaining = count;

         while(remaining > 0L) {
            InputStream input = (InputStream)this.value;
            long skipped = input.skip(remaining);
            if (skipped <= 0L) {
               if (input.read() == -1) {
                  break;
               }

               --remaining;
            } else {
               remaining -= skipped;
            }
         }

         return count - remaining;
      }
   }

   /**
    * Synchronized on this holder so that concurrent removals from the non-thread-safe set do not
    * overlap.
    */
   public synchronized void remove(Route entry) {
      ((LinkedHashSet)this.value).remove(entry);
   }

   @Override
   public String toString() {
      // Only kind 8 gets a readable form showing the wrapped ContentInfo; others use the default
      // identity string.
      int currentKind = this.kind;
      StringBuilder builder;
      if (currentKind != 8) {
         return super.toString();
      } else {
         builder = new StringBuilder("ContentInfoCompat{");
         builder.append((ContentInfo)this.value);
         builder.append("}");
         return builder.toString();
      }
   }

   @Override
   public boolean c(Object data, File file, h_2 options) {
      InputStream input = (InputStream)data;
      Class bufferClass = byte[].class;
      N0.f arrayPool = (N0.f)this.value;
      byte[] buffer = (byte[])arrayPool.c(65536, bufferClass);
      boolean success = false;
      OutputStream output = null;
      try {
         output = new FileOutputStream(file);
         while(true) {
            int read = input.read(buffer);
            if (read == -1) {
               // Closing here ends a successful copy; the finally block closes again, which has no
               // further effect on a FileOutputStream.
               output.close();
               break;
            }

            output.write(buffer, 0, read);
         }
         success = true;
      } catch (IOException e) {
         if (Log.isLoggable("StreamEncoder", 3)) {
            Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
         }
      } finally {
         if (output != null) {
            try {
               output.close();
            } catch (IOException ignored) {
            }
         }

         // The buffer goes back to the pool on every path, including after a failure.
         arrayPool.g(buffer);
      }

      return success;
   }

   @Override
   public L.f e() {
      // Builds the ContentInfo from the builder in value and wraps it in a new kind-8 holder.
      return new L.f(new ComponentHolder(((ContentInfo.Builder)this.value).build()));
   }

   @Override
   public void k(Bundle extras) {
      // These setters all cast value to ContentInfo.Builder and delegate to helpers that apply
      // extras, link URI or flags to it.
      A1.e_2.l((ContentInfo.Builder)this.value, extras);
   }

   @Override
   public void l(Uri linkUri) {
      A1.e_2.k((ContentInfo.Builder)this.value, linkUri);
   }

   @Override
   public void t(int flags) {
      A1.e_2.j((ContentInfo.Builder)this.value, flags);
   }

   @Override
   public int h(int length, byte[] buffer) throws IOException {
      int total = 0;
      int lastRead = 0;

      while(total < length) {
         lastRead = ((InputStream)this.value).read(buffer, total, length - total);
         if (lastRead == -1) {
            break;
         }

         total += lastRead;
      }

      if (total == 0 && lastRead == -1) {
         throw new T0.l_2();
      } else {
         return total;
      }
   }

   @Override
   public short n() throws IOException {
      int read = ((InputStream)this.value).read();
      if (read >= 0) {
         return (short)read;
      } else {
         throw new T0.l_2();
      }
   }

   @Override
   public int b() throws IOException {
      // Reads two bytes, high byte first, because Java evaluates the left call first. Bytes 0x12
      // then 0x34 give 0x1234, which is 4660.
      return this.n() << 8 | this.n();
   }

   @Override
   public void onResponse(retrofit2.Call call, Response response) {
      switch(this.kind) {
      case 24: {
         StartCallback callback = (StartCallback)this.value;
         try {
            Gson parser = new Gson();
            Object body = response.body();
            // With a null body Gson returns null, so the getTik_hash call below throws and the
            // catch reports the error.
            BaseInfo info = (BaseInfo)parser.fromJson(body != null ? ((ResponseBody)body).string() : null, BaseInfo.class);
            SharedPreferences sharedPreferences = ((TikApplication)getInstance().value).getSharedPreferences("TopPShared", 0);
            String tikHash = info.getTik_hash();
            // The encoded hash is saved before onSuccess runs, so the callback can already read it
            // from preferences.
            sharedPreferences.edit().putString("TikHash", new HashManager().encode(tikHash)).apply();
            callback.onSuccess(info);
         } catch (Exception e) {
            callback.onError(e.getMessage());
         }
         return;
      }
      case 25: {
         StartCallback callback = (StartCallback)this.value;
         try {
            Object body = response.body();
            String json = body != null ? ((ResponseBody)body).string() : null;
            callback.onSuccess((LoginResponse)new Gson().fromJson(json, LoginResponse.class));
         } catch (Exception e) {
            callback.onError(e.getMessage());
         }
         return;
      }
      case 26: {
         ActivityHolder callback = (ActivityHolder)this.value;
         try {
            Gson parser = new Gson();
            Object body = response.body();
            callback.onSuccess((BaseInfo)parser.fromJson(body != null ? ((ResponseBody)body).string() : null, BaseInfo.class));
         } catch (Exception e) {
            callback.onError(e.getMessage());
         }
         return;
      }
      default: {
         PostsResponseHandler handler = (PostsResponseHandler)this.value;
         try {
            // Unlike the other branches this casts the body without a null check; a null body
            // throws here and ends in onError.
            String json = ((ResponseBody)response.body()).string();
            handler.onSuccess((UserPostsModel)new Gson().fromJson(json, UserPostsModel.class));
         } catch (Exception e) {
            handler.onError(e.getMessage());
         }
         return;
      }
      }
   }
}
