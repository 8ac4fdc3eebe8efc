/*
 * Stand-in for the share-intent-builder library, which no registry here serves: only the members
 * that layout.FaceDetail3 calls. It builds an ACTION_SEND intent for one stream and starts a chooser.
 */
package de.cketti.shareintentbuilder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ShareIntentBuilder {
    private final Context context;
    private final Intent intent = new Intent(Intent.ACTION_SEND);

    private ShareIntentBuilder(Context context) {
        this.context = context;
    }

    public static ShareIntentBuilder from(Context context) {
        return new ShareIntentBuilder(context);
    }

    public ShareIntentBuilder stream(Uri uri) {
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType(context.getContentResolver().getType(uri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return this;
    }

    public void share(CharSequence title) {
        context.startActivity(Intent.createChooser(intent, title));
    }
}
