// Stand-in for the Google Mobile Ads SDK (not served by a registry): an ad request's targeting.
package com.google.android.gms.ads.doubleclick;

import java.util.Date;

public final class PublisherAdRequest {
    private final Date birthday;
    private final int gender;

    private PublisherAdRequest(Builder builder) {
        this.birthday = builder.birthday;
        this.gender = builder.gender;
    }

    public Date getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    public static final class Builder {
        private Date birthday;
        private int gender;

        public Builder setBirthday(Date birthday) {
            this.birthday = birthday;
            return this;
        }

        public Builder setGender(int gender) {
            this.gender = gender;
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(this);
        }
    }
}
