package app.ads;

/**
 * Stores each delivered ad in nativeAd2, replacing any previous one.
 */
public class RewardedLoadedHandler implements c.c.b.b.a.i.b_2.c_2 {

    public RewardedLoadedHandler(AdManager adm) {
    }

    @Override
    public void a(c.c.b.b.a.i.b_2 ad) {
        AdManager.nativeAd2 = ad;
    }
}
