/*
 * Decodes a raw Bluetooth LE advertisement into public fields. parse walks the length, type and
 * data records once and fills the UUID list, service data map, manufacturer data, flags, name and
 * transmit power. It expands UUID lists through parseUuids and passes the results to the
 * constructor. getVendorTagParts and getProvisionHex then read the stored manufacturer and
 * provisioning service data, and the first also sets vendorTagFound.
 */
package app.home.helper;

import ai.solvovex.android.mesh.ble.UUIDConstants;
import ai.solvovex.android.mesh.utils.MeshParserUtils;

import android.os.ParcelUuid;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import app.log.AppLogger;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ScanRecord {
  public static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();
  /**
   * Bluetooth base UUID. parseUuids adds a short UUID shifted left 32 bits to its high half, which
   * acts as an insert because that half's top 32 bits are zero.
   */
  public static final ParcelUuid BASE_UUID = ParcelUuid.fromString("00000000-0000-1000-8000-00805F9B34FB");

  /**
   * Null rather than empty when parse found no UUID list field, and also after a failed parse.
   */
  @Nullable
  public final List<ParcelUuid> serviceUuids;

  /**
   * Keyed by the UUID built from each field's first two bytes; null only after a failed parse.
   */
  public final Map<ParcelUuid, byte[]> serviceData;

  /**
   * First data byte of the flags field, or -1 when there is no flags field or parsing failed.
   */
  public final int advertiseFlags;

  public final String deviceName;


  /**
   * Signed, so a byte of 0xF4 gives -12; Integer.MIN_VALUE when there is no such field or parsing
   * failed.
   */
  public final int txPowerLevel;
  /**
   * Keyed by the little-endian 16-bit manufacturer id, and a repeated id keeps only the last
   * field's bytes; null only after a failed parse.
   */
  public final SparseArray<byte[]> manufacturerData;
  /**
   * getVendorTagParts sets this to true when it finds the tag, and nothing in this class clears
   * it.
   */
  public boolean vendorTagFound = false;


  /**
   * Each prefix test returns false for null or empty text and otherwise checks only the first two
   * characters, the two-digit hex form of the type codes that parse switches on.
   */
  public static boolean isCompleteLocalName(String txt){
    return !TextUtils.isEmpty(txt) && txt.startsWith("09");
  }
  /**
   * Accepts only 32 characters, the length getProvisionHex returns, whose characters 2 to 5 read
   * as hex equal 0x09f9; non-hex text leaves tmp at 0 and gives false.
   */
  public static boolean isProvisionUuidString(String txt){
    if(TextUtils.isEmpty(txt))return false;

    if( txt.length() != 32){
      return false;
    }

    String sub = txt.substring(2,6);
    int tmp = 0;
    try{
      tmp = Integer.parseInt(sub, 16);
    }catch (Exception ignore){}
    return 0x09f9 == tmp;
  }
  public static boolean isPartialUuid16(String txt){
    return !TextUtils.isEmpty(txt) && txt.startsWith("02");
  }
  public static boolean isCompleteUuid16(String txt){
    return !TextUtils.isEmpty(txt) && txt.startsWith("03");
  }
  public static boolean isPartialUuid32(String txt){
    return !TextUtils.isEmpty(txt) && txt.startsWith("04");
  }

  public ScanRecord(List<ParcelUuid> serviceUuids,
             SparseArray<byte[]> manufacturerData,
             Map<ParcelUuid, byte[]> serviceData,
             int advertiseFlags, int txPowerLevel,
             String localName, byte[] bytes) {
    this.serviceUuids = serviceUuids;
    this.manufacturerData = manufacturerData;
    this.serviceData = serviceData;
    this.deviceName = localName;
    this.advertiseFlags = advertiseFlags;
    this.txPowerLevel = txPowerLevel;
  }

  /**
   * System.arraycopy throws when the range runs past the source, and a negative len fails at
   * allocation; inside parse both end in the catch block.
   */
  public static byte[] copyRange(byte[] bytes, int begin, int len){
    byte[] byts = new byte[len] ;
    System.arraycopy(bytes,begin,byts,0, len);
    return byts;
  }

  /**
   * Returns null only for a null array. For example, bytes 02 01 06 give length 2 and type 0x01,
   * and the flags value 6 is read at position 2. Adding dataLength 1 then moves currentPos to 3,
   * the next length byte.
   */
  public static ScanRecord parse(byte[] bytes) {
    if (bytes == null) {
      return null;
    }

    int currentPos = 0;
    int advertiseFlag = -1;
    List<ParcelUuid> serviceUuids = new ArrayList<ParcelUuid>();
    String localName = null;
    int txPowerLevel = Integer.MIN_VALUE;

    SparseArray<byte[]> manufacturerData = new SparseArray<byte[]>();
    Map<ParcelUuid, byte[]> serviceData = new HashMap<ParcelUuid, byte[]>();

    try {
      while (currentPos < bytes.length) {
        // length is unsigned int.
        int length = bytes[currentPos++] & 0xFF;
        // A zero length byte stops the loop, so zero padding after the last record is ignored.
        if (length == 0) {
          break;
        }
        // length is one byte for AD type + (length - 1) bytes for AD data.
        int dataLength = length - 1;
        // fetch AD type
        int fieldType = bytes[currentPos++] & 0xFF;
        switch (fieldType) {
          case 0x01:
            advertiseFlag = bytes[currentPos] & 0xFF;
            break;
            /**
             * 02 incomplete list of 16-bit UUID
             * 03 complete list of 16-bit UUID
             */
          case 0x02:
          case 0x03:
            parseUuids(bytes, currentPos, dataLength, 2, serviceUuids);
            break;
            /**
             * 04 incomplete list of 32-bit UUID
             * 05 complete list of 32-bit UUID
             */
          case 0x04:
          case 0x05:
            parseUuids(bytes, currentPos, dataLength, 4, serviceUuids);
            break;
            /**
             * 06 incomplete list of 128-bit UUID
             * 07 complete list of 128-bit UUID
             */
          case 0x06:
          case 0x07:
            parseUuids(bytes, currentPos, dataLength, 16, serviceUuids);
            break;
            /**
             * 08 Shortened local name
             * 09 Complete local name
             */
          case 0x08:
          case 0x09:
            // Decoded with the platform default charset.
            localName = new String(copyRange(bytes,currentPos, dataLength));
            break;
            /**
             * TX Power for device
             */
          case 0x0A:
            txPowerLevel = bytes[currentPos];
            break;
            /**
             * Vendor specific data
             */
          case 0xFF:
            // The first two data bytes form the id little-endian, so 34 12 gives 0x1234; the
            // remaining dataLength-2 bytes are stored under it.
            int manufacturerId = ((bytes[currentPos + 1] & 0xFF) << 8) +
                    (bytes[currentPos] & 0xFF);
            byte[] manufacturerDataBytes = copyRange(bytes,currentPos + 2, dataLength - 2);
            manufacturerData.put(manufacturerId, manufacturerDataBytes);
            break;
            /**
             * Service Data, first 16 bits are UUID, left data is real data.
             */
          case 0x16:
            // Only a two-byte UUID is read; a repeated UUID keeps the last field's data.
            byte[] serviceUuidBytes = copyRange(bytes, currentPos, 2);
            ParcelUuid serviceDataUuid = MeshParserUtils.parseUuidFrom(serviceUuidBytes);
            byte[] serviceDataArray = copyRange(bytes, currentPos + 2, dataLength - 2);
            serviceData.put(serviceDataUuid, serviceDataArray);
            break;
            /**
             * Unknown data type.
             */
          default:
            break;
        }

        // currentPos still points at the data start, so this skips to the next length byte for
        // every type, unknown ones included.
        currentPos += dataLength;
      }

      if (serviceUuids.isEmpty()) {
        serviceUuids = null;
      }

      return new ScanRecord(serviceUuids, manufacturerData, serviceData,
              advertiseFlag, txPowerLevel, localName, bytes);
    } catch (Exception e) {
        Log.e("ScanRecordUtil", "unable to parse scan record: " + Arrays.toString(bytes));
      // Any exception, such as reading past the end of a truncated record, drops everything parsed
      // so far and returns null collections, flags -1 and power Integer.MIN_VALUE.
      return new ScanRecord(null, null,null,
              -1, Integer.MIN_VALUE, null, bytes);
    }
  }

  /**
   * Splits the data into consecutive little-endian UUIDs, appends them and returns the position
   * after the last one. uuidBytes always has uuidLength bytes, so the check below rejects any
   * length other than 2, 4 or 16.
   */
  public static int parseUuids(byte[] scanRecord, int currentPos, int dataLength, int uuidLength, List<ParcelUuid> serviceUuids) {
    while (dataLength > 0) {
      byte[] uuidBytes = copyRange(scanRecord, currentPos, uuidLength);

      ParcelUuid uuid;
      int length = uuidBytes.length;

      // There are 3 types of uuid lengths, corresponding to 16, 32 and 128 bits.
      if (length != 2 && length != 4 && length != 16) {
        throw new IllegalArgumentException("uuidBytes length invalid - " + length);
      }
      // For 16-bit and 32-bit uuid, we need to convert them to 128 bit defined in BLE spec.
      if (length == 16) {
        // The 16 bytes come least significant first, so the long read at offset 8 is the high
        // half.
        ByteBuffer bb = ByteBuffer.wrap(uuidBytes).order(ByteOrder.LITTLE_ENDIAN);
        long mostSigBits = bb.getLong(8);
        long leastSigBits = bb.getLong(0);
        uuid = new ParcelUuid(new UUID(mostSigBits, leastSigBits));
      }
      else {
        long shortUuid;
        // Bytes 0F 18 give 0x180F, which lands in the top 32 bits and yields
        // 0000180F-0000-1000-8000-00805F9B34FB.
        if (length == 2) {
          shortUuid = uuidBytes[0] & 0xFF;
          shortUuid += (uuidBytes[1] & 0xFF) << 8;
        } else {
          shortUuid = uuidBytes[0] & 0xFF;
          shortUuid += (uuidBytes[1] & 0xFF) << 8;
          shortUuid += (uuidBytes[2] & 0xFF) << 16;
          shortUuid += (uuidBytes[3] & 0xFF) << 24;
        }
        long msb = BASE_UUID.getUuid().getMostSignificantBits() + (shortUuid << 32);
        long lsb = BASE_UUID.getUuid().getLeastSignificantBits();
        uuid = new ParcelUuid(new UUID(msb, lsb));
      }

      serviceUuids.add(uuid);
      dataLength -= uuidLength;
      currentPos += uuidLength;
    }

    return currentPos;
  }

  /**
   * @return the parts of the first manufacturer data that starts with the "KEETA" tag, split by ':', else null
   */
  public String[] getVendorTagParts() {
    // Entries are decoded as UTF-8 and checked in SparseArray key order, so the lowest id whose
    // data starts with the tag wins.
    String[] parts = null;

    if(null != manufacturerData){
      for(int i=0; i < manufacturerData.size(); ++i) {
        int key = manufacturerData.keyAt(i);
        byte[] bytes = manufacturerData.valueAt(i);
        try {
          String value = new String(bytes, "utf-8");
          AppLogger.log(key,value);

          if(! TextUtils.isEmpty(value) && value.startsWith("KEETA")) {
            // replace removes every occurrence of the tag, and split keeps a leading empty string:
            // the tag followed by ":a:b" gives ["", "a", "b"].
            parts = value.replace("KEETA","").split(":");
            vendorTagFound = true;
            break;
          }
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        }
        }
    }

    return parts;
  }

  /**
   * Returns an empty string when there is no service data, no entry under SERVICE_PROVISION, or
   * fewer than 16 bytes; extra bytes past 16 are ignored.
   */
  public String getProvisionHex(){

    if(null != serviceData){

      byte[] bytes = serviceData.get(new ParcelUuid(UUIDConstants.SERVICE_PROVISION));
      if(null != bytes && bytes.length >= 16 ){

        byte[] first16Bytes = new byte[16];
        System.arraycopy(bytes, 0,first16Bytes, 0,16);

        byte[] twoB = new byte[2];
        byte[] fourB = new byte[4];
        byte[] eightB = new byte[8];

        // Bytes 0 and 3 stay put while runs 1–2, 4–7 and 8–15 are each reversed, so data starting
        // 00 AA BB gives hex starting 00BBAA.
        System.arraycopy(first16Bytes, 1, twoB, 0, 2);
        System.arraycopy(first16Bytes, 4, fourB, 0, 4);
        System.arraycopy(first16Bytes, 8, eightB, 0, 8);

        System.arraycopy(reverseBytes(twoB), 0, first16Bytes, 1, 2);
        System.arraycopy(reverseBytes(fourB), 0, first16Bytes, 4, 4);
        System.arraycopy(reverseBytes(eightB), 0, first16Bytes, 8, 8);



        // Each byte becomes two uppercase digits, high nibble first, giving 32 characters.
        char[] hexChars = new char[first16Bytes.length * 2];
        int v;
        for (int j = 0; j < first16Bytes.length; j++) {
          v = first16Bytes[j] & 0xFF;
          hexChars[j * 2] = HEX_CHARS[v >>> 4];
          hexChars[j * 2 + 1] = HEX_CHARS[v & 0x0F];
        }

        String hex = new String(hexChars);

        return hex;
      }

    }

    return "";
  }

  /**
   * Builds a new array and leaves the argument unchanged.
   */
  public final byte[] reverseBytes(byte[] bytes){
    byte[] reversed = new byte[bytes.length];
    for(int i=bytes.length-1,j=0;i>=0;++j,--i)
      reversed[j] = bytes[i];
    return reversed;
  }

  @Override
  public String toString() {
    // Null collections print as "null" and empty ones as "{}", which separates a failed parse from
    // one that found no such field.
    String manufacturerText;
    if (manufacturerData == null) {
      manufacturerText = "null";
    } else if (manufacturerData.size() == 0) {
      manufacturerText = "{}";
    } else {
      StringBuilder sb = new StringBuilder().append('{');
      for (int i = 0; i < manufacturerData.size(); i++) {
        if (i > 0) {
          sb.append(", ");
        }
        sb.append(manufacturerData.keyAt(i)).append("=").append(Arrays.toString(manufacturerData.valueAt(i)));
      }
      manufacturerText = sb.append('}').toString();
    }

    String serviceDataText;
    if (serviceData == null) {
      serviceDataText = "null";
    } else if (serviceData.isEmpty()) {
      serviceDataText = "{}";
    } else {
      StringBuilder sb = new StringBuilder().append('{');
      Iterator<Map.Entry<ParcelUuid, byte[]>> it = serviceData.entrySet().iterator();
      while (it.hasNext()) {
        ParcelUuid key = it.next().getKey();
        sb.append(key).append("=").append(Arrays.toString(serviceData.get(key)));
        if (it.hasNext()) {
          sb.append(", ");
        }
      }
      serviceDataText = sb.append('}').toString();
    }

    return "ScanRecord [mAdvertiseFlags=" + advertiseFlags
            + ", mServiceUuids=" + serviceUuids
            + ", mManufacturerSpecificData=" + manufacturerText
            + ", mServiceData=" + serviceDataText
            + ", mTxPowerLevel=" + txPowerLevel
            + ", mDeviceName=" + deviceName + "]";
  }
}
