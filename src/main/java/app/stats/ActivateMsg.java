/*
 * Holds one required 64-bit timestamp, sent on the wire as "ts" with field id 1, and moves it to
 * and from a StructProtocol through a scheme looked up by the protocol's scheme class. A bit in
 * bitField records whether timestamp was assigned, since a primitive long has no unset value, and
 * the standard scheme's reader uses that bit to reject input that lacks the field. The static
 * block fills the factory map and registers field metadata once, when the class is initialized.
 */
package app.stats;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class ActivateMsg implements StructBase<ActivateMsg, ActivateMsgField>, Serializable, Cloneable {
    static final StructDesc STRUCT_DESC = new StructDesc("ActivateMsg");

    public long timestamp;

    public static final Map<ActivateMsgField, FieldMetaData> META_DATA_MAP;

    /**
     * Type code 10 must match the code the standard scheme checks for id 1 before it calls
     * readI64; with any other code a written timestamp would be skipped on read.
     */
    static final FieldHeader TS_FIELD_DESC = new FieldHeader("ts", (byte) 10, (short) 1);

    private static final Map<Class<? extends Scheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap<Class<? extends Scheme>, SchemeFactory>();
    /**
     * Only bit 0 is used, as the timestamp-set flag.
     */
    private byte bitField = 0;

    public ActivateMsg() {
    }

    public ActivateMsg(long j) {
        this();
        this.timestamp = j;
        setTimestampSet(true);
    }

    public boolean isTimestampSet() {
        return BitFieldUtil.isSet(this.bitField, 0);
    }

    public void setTimestampSet(boolean z) {
        this.bitField = BitFieldUtil.setBit(this.bitField, 0, z);
    }

    /**
     * The standard scheme's write method calls readStruct, so this call fills this object from the
     * stream. A scheme class missing from SCHEME_FACTORIES makes get return null, and this line
     * then throws NullPointerException.
     */
    @Override
    public void read(StructProtocol structProtocol) throws ProtocolException {
        (SCHEME_FACTORIES.get(structProtocol.getSchemeClass())).getScheme().write(structProtocol, this);
    }

    /**
     * Mirrors read: the standard scheme's read method calls writeStruct, which emits this object.
     */
    @Override
    public void write(StructProtocol structProtocol) throws ProtocolException {
        (SCHEME_FACTORIES.get(structProtocol.getSchemeClass())).getScheme().read(structProtocol, this);
    }

    @Override
    public String toString() {
        return new StringBuilder().append("ActivateMsg").append("(").append("ts:").append(this.timestamp).append(")").toString();
    }

    /**
     * Checks nothing; the required-ts rule is enforced in the standard scheme's readStruct
     * instead.
     */
    public void validate() {
    }

    static {
        SCHEME_FACTORIES.put(StandardScheme.class, new ActivateMsgStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new ActivateMsgTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(ActivateMsgField.class);
        enumMap.put(ActivateMsgField.TS, new FieldMetaData("ts", (byte) 1, new FieldValueMetaData((byte) 10)));
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaData(ActivateMsg.class, META_DATA_MAP);
    }
}
