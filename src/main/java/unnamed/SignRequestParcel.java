package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignRequestParcel extends BaseParcelable {
    public static final Parcelable.Creator<SignRequestParcel> CREATOR = new SignRequestCreators(11);

    public final KeyHandle keyHandle;

    public final String challenge;

    public final String appId;

    public SignRequestParcel(KeyHandle keyHandle, String challenge, String appId) {
        Helpers.requireNonNull(keyHandle);
        this.keyHandle = keyHandle;
        this.challenge = challenge;
        this.appId = appId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignRequestParcel)) {
            return false;
        }
        SignRequestParcel signRequestParcel = (SignRequestParcel) obj;
        String str = signRequestParcel.appId;
        String str2 = this.challenge;
        if (str2 == null) {
            if (signRequestParcel.challenge != null) {
                return false;
            }
        } else if (!str2.equals(signRequestParcel.challenge)) {
            return false;
        }
        if (!this.keyHandle.equals(signRequestParcel.keyHandle)) {
            return false;
        }
        String str3 = this.appId;
        return str3 == null ? str == null : str3.equals(str);
    }

    @Override
    public final int hashCode() {
        String str = this.challenge;
        int hashCode = ((str == null ? 0 : str.hashCode()) + 31) * 31;
        KeyHandle handle = this.keyHandle;
        int hashCode2 = handle.hashCode() + hashCode;
        String str2 = this.appId;
        return (hashCode2 * 31) + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        KeyHandle handle = this.keyHandle;
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("keyHandle", Base64.encodeToString(handle.bytes, 11));
            ProtocolVersion version = handle.protocolVersion;
            if (version != ProtocolVersion.UNKNOWN) {
                jSONObject.put("version", version.value);
            }
            List transports = handle.transports;
            if (transports != null) {
                jSONObject.put("transports", transports.toString());
            }
            String challenge = this.challenge;
            if (challenge != null) {
                jSONObject.put("challenge", challenge);
            }
            String appId = this.appId;
            if (appId != null) {
                jSONObject.put("appId", appId);
            }
            return jSONObject.toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = SharedUtils.beginObjectHeader(20293, parcel);
        SharedUtils.writeParcelable(parcel, 2, this.keyHandle, i, false);
        SharedUtils.writeString(parcel, 3, this.challenge, false);
        SharedUtils.writeString(parcel, 4, this.appId, false);
        SharedUtils.finishObjectHeader(header, parcel);
    }
}
