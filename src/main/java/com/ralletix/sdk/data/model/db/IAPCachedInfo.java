/*
 * Room entity for one iap_cached_info row. It is built from the game's VGPPayModel with PENDING
 * status and the creation time in ms, then changed through setters and saved again under the same
 * id. Room reads rows back through the no-argument constructor and the setters. Column names
 * follow the field names, so renaming a field changes the table the queries expect.
 */
package com.ralletix.sdk.data.model.db;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.ralletix.sdk.data.model.VGPPayModel;

/**
 * A store purchase kept on the device until the server accepts it. The row is made PENDING before
 * the billing flow starts (its id goes with the purchase) and turns SUCCESS with the receipt once
 * the store reports the purchase.
 */
@Entity(tableName = "iap_cached_info")
public class IAPCachedInfo {

    /**
     * deleteOlderThan removes every status except SUCCESS once past the age limit, so any added
     * status would be cleared the way PENDING is.
     */
    public enum PurchaseStatus {
        PENDING,
        SUCCESS
    }

    /**
     * 0 on a new object, and Room then assigns the next id on insert; a nonzero id makes the
     * REPLACE insert overwrite that row.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String server_id;
    private String character_id;
    private String partner_token;
    private String item_id;
    /**
     * Null for a row built from VGPPayModel until setReceipt_data is called.
     */
    private String receipt_data;
    private PurchaseStatus status;
    /**
     * Milliseconds since the epoch, compared against the cutoff in clearOldIAPCachedInfo.
     */
    private long created_time;

    public IAPCachedInfo() {
    }

    @Ignore
    public IAPCachedInfo(VGPPayModel vgpPayModel) {
        server_id = vgpPayModel.getServerId();
        character_id = vgpPayModel.getCharacterId();
        partner_token = vgpPayModel.getPartnerToken();
        item_id = vgpPayModel.getItemId();
        // New rows start PENDING, so the week-old cleanup can remove them until they are marked
        // SUCCESS.
        status = PurchaseStatus.PENDING;
        created_time = System.currentTimeMillis();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public String getCharacter_id() {
        return character_id;
    }

    public void setCharacter_id(String character_id) {
        this.character_id = character_id;
    }

    public String getPartner_token() {
        return partner_token;
    }

    public void setPartner_token(String partner_token) {
        this.partner_token = partner_token;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getReceipt_data() {
        return receipt_data;
    }

    public void setReceipt_data(String receipt_data) {
        this.receipt_data = receipt_data;
    }

    public PurchaseStatus getStatus() {
        return status;
    }

    public void setStatus(PurchaseStatus status) {
        this.status = status;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    @Override
    public String toString() {
        // Leaves out partner_token and receipt_data.
        return "IAPCachedInfo{id=" + id + ", server_id=" + server_id + ", character_id=" + character_id
                + ", item_id=" + item_id + ", status=" + status + ", created_time=" + created_time + "}";
    }
}
