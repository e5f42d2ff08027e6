/* Stand-in for Firebase Dynamic Links: the short link is the domain prefix and a code made from the long link. */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class DynamicLink {

    public static final class AndroidParameters {
        final String packageName;

        AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        public static final class Builder {
            private final String packageName;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName);
            }
        }
    }

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters androidParameters;

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
            if (link == null || domainUriPrefix == null) {
                return new Task<ShortDynamicLink>(null, new IllegalArgumentException("link and domain prefix are needed"));
            }
            try {
                byte[] ozet = MessageDigest.getInstance("SHA-256").digest(link.toString().getBytes(StandardCharsets.UTF_8));
                long sayi = 0;
                for (int i = 0; i < 6; i++) {
                    sayi = (sayi << 8) | (ozet[i] & 0xff);
                }
                final Uri kisa = Uri.parse(domainUriPrefix + "/" + Long.toString(sayi, 36));
                return new Task<ShortDynamicLink>(new ShortDynamicLink() {
                    @Override
                    public Uri getShortLink() {
                        return kisa;
                    }
                }, null);
            } catch (Exception e) {
                return new Task<ShortDynamicLink>(null, e);
            }
        }
    }
}
