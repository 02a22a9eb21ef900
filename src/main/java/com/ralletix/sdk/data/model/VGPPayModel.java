package com.ralletix.sdk.data.model;

import java.io.Serializable;

/**
 * A purchase the game asks for: the item id (e.g. "gem001") for a character on a server, with the
 * game's own token for it.
 */
public class VGPPayModel implements Serializable {
    private final String serverId;
    private final String characterId;
    private final String itemId;
    private final String partnerToken;

    public VGPPayModel(String serverId, String characterId, String itemId, String partnerToken) {
        this.serverId = serverId;
        this.characterId = characterId;
        this.itemId = itemId;
        this.partnerToken = partnerToken;
    }

    public String getServerId() {
        return serverId;
    }

    public String getCharacterId() {
        return characterId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getPartnerToken() {
        return partnerToken;
    }

    @Override
    public String toString() {
        return "VGPPayModel{serverId=" + serverId + ", characterId=" + characterId
                + ", itemId=" + itemId + ", partnerToken=" + partnerToken + "}";
    }
}
