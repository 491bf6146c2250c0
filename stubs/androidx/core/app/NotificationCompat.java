/*
 * Stand-in for AndroidX Core's NotificationCompat.Builder, under the method names the app's code
 * uses (AndroidX is served only from Google's own repository, which this build cannot reach). Each
 * method hands on to the framework's Notification.Builder.
 */
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

public class NotificationCompat {
    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        /** The accent colour. */
        public Builder j(int color) {
            builder.setColor(color);
            return this;
        }

        /** The small icon. */
        public Builder n(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder m(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        /** The title. */
        public Builder i(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** The text. */
        public Builder h(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder o(CharSequence ticker) {
            builder.setTicker(ticker);
            return this;
        }

        /** The custom content view. */
        public Builder f(RemoteViews views) {
            builder.setCustomContentView(views);
            return this;
        }

        public Builder g(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder e(String channelId) {
            builder.setChannelId(channelId);
            return this;
        }

        public Notification a() {
            return builder.build();
        }
    }
}
