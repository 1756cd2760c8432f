// Stand-in for Facebook Audience Network (its SDK loads its code from a dex file, which a JVM
// cannot): the ad type its listeners receive.
package com.facebook.ads;

public interface Ad {
}
