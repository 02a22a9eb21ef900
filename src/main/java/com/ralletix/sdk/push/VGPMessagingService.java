/*
 * Turns Firebase Cloud Messaging callbacks into local behaviour. A refreshed token is stored,
 * passed to Adjust and used to subscribe to a per-game topic. Every incoming message goes to
 * notification(), which picks a title and text from the data map or, failing that, the
 * notification block. It then posts a single notification that opens the app's launch activity.
 * Because the notification id is fixed, a new message replaces the one already shown instead of
 * adding another.
 */
package com.ralletix.sdk.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.adjust.sdk.Adjust;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.utils.Constants;
import com.ralletix.sdk.utils.Utils;

public class VGPMessagingService extends FirebaseMessagingService {
    /**
     * Id passed to notify(); reusing it makes each new message overwrite the notification
     * currently displayed rather than stack beside it.
     */
    private static final int NOTIFY_CODE = 24491;

    /**
     * On a token refresh, the token is saved under Constants.FIREBASE_TOKEN, handed to Adjust and
     * logged. The device then subscribes to the topic made of FIREBASE_TOPIC followed by the
     * game_id string resource, so a game_id of "123" gives the topic "news123".
     */
    @Override
    public void onNewToken(@NonNull String refreshedToken) {
        super.onNewToken(refreshedToken);
        AppDataManager.getInstance().storeString(Constants.FIREBASE_TOKEN, refreshedToken);
        Adjust.setPushToken(refreshedToken, this);
        Utils.log(Constants.FIREBASE_TOKEN, refreshedToken);
        FirebaseMessaging.getInstance().subscribeToTopic(String.format("%s%s", FIREBASE_TOPIC, getApplicationContext().getResources().getString(R.string.game_id)));
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        notification(remoteMessage);
    }

    /**
     * Topic prefix joined with the game id in onNewToken; as a static constant its position below
     * that method does not matter.
     */
    private static final String FIREBASE_TOPIC = "news";

    /**
     * Public so it can be called directly as well as from onMessageReceived; a null message is
     * only logged.
     */
    public void notification(final RemoteMessage message) {
        if (message == null) {
            Utils.log("Cannot get remote message");
            return;
        }
        String title = "";
        String messageContent = "";

        Context appContext = getApplicationContext();
        // A non-empty data map takes priority even when the message also carries a notification
        // block. A missing or empty "Title" falls back to the app's label, while a missing or
        // empty "Message" drops the message entirely.
        if (message.getData().size() > 0) {
            title = message.getData().get("Title");
            if (TextUtils.isEmpty(title)) {
                title = appContext.getApplicationInfo().loadLabel(getPackageManager()).toString();
            }
            messageContent = message.getData().get("Message");
            if (TextUtils.isEmpty(messageContent)) {
                Utils.log("notification not show due message empty");
                return;
            }
            Utils.log("title", title, "Message", messageContent);
        } else if (message.getNotification() != null) {
            Utils.log("Message Notification Body: " + message.getNotification().getBody());
            title = appContext.getApplicationInfo().loadLabel(getPackageManager()).toString();
            messageContent = message.getNotification().getBody();
        } else {
            Utils.log("Cannot process notification");
            return;
        }
        // Channel id given to the builder; on Android 8 and later a notification is shown only if
        // a channel with this id exists, and this method does not create one.
        String idNotification = "1";
        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(appContext, idNotification);

        // Tapping opens the app's launch intent with request code 0. Below Android 12,
        // FLAG_UPDATE_CURRENT refreshes any existing matching PendingIntent. From Android 12,
        // which requires an explicit mutability flag, FLAG_MUTABLE is used.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName()),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);

        notificationBuilder.setTicker(title);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(messageContent);
        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle()
                .bigText(messageContent));
        notificationBuilder.setSmallIcon(R.drawable.small_icon_push);

        // Large icon is decoded from the application's own launcher icon resource.
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(),
                appContext.getApplicationInfo().icon));

        notificationBuilder.setColor(ContextCompat.getColor(appContext, R.color.com_ralletix_icon_push));// small icon background
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentIntent(pendingIntent);
        // Pattern is 0 ms delay, then 500 ms of vibration.
        notificationBuilder.setVibrate(new long[]{0, 500});
        notificationBuilder.setDefaults(Notification.DEFAULT_SOUND);
        notificationManager.notify(NOTIFY_CODE, notificationBuilder.build());
    }
}
