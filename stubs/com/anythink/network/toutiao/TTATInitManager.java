package com.anythink.network.toutiao;

/** Stand-in for the AnyThink/TopOn ad SDK (not the real one): the Pangle network's set-up. */
public class TTATInitManager {
    static final TTATInitManager INSTANCE = new TTATInitManager();

    public static TTATInitManager getInstance() {
        return INSTANCE;
    }

    public void setIsOpenDirectDownload(boolean open) {
    }
}
