/*
 * Encodes and decodes a Payload with two optional string fields, name as id 1 and data as id 2, in
 * a stop-terminated layout. Reading sets each field and its presence flag as it arrives and calls
 * validate at the stop marker. Writing leaves out any field that is null.
 */
package app.stats;

class PayloadStandardScheme extends StandardScheme {

    @Override
    public void read(StructProtocol structProtocol, StructBase structBase) throws ProtocolException {
        writeStruct(structProtocol, (Payload) structBase);
    }

    @Override
    public void write(StructProtocol structProtocol, StructBase structBase) throws ProtocolException {
        readStruct(structProtocol, (Payload) structBase);
    }

    public void readStruct(StructProtocol structProtocol, Payload payload) throws ProtocolException {
        structProtocol.readStructBegin();
        while (true) {
            FieldHeader readFieldBegin = structProtocol.readFieldBegin();
            // No field is required here, so an empty struct reads without error and leaves both
            // strings as they were before the read.
            if (readFieldBegin.type == (byte) 0) {
                structProtocol.readStructEnd();
                payload.validate();
                return;
            }
            switch (readFieldBegin.id) {
                case 1:
                    // Type 11 is the only code accepted for either id before readString. A field 1
                    // or 2 of any other type is skipped, and its flag stays unset.
                    if (readFieldBegin.type != (byte) 11) {
                        ProtocolUtil.skip(structProtocol, readFieldBegin.type);
                        break;
                    }
                    payload.name = structProtocol.readString();
                    payload.setNameSet(true);
                    break;
                case 2:
                    if (readFieldBegin.type != (byte) 11) {
                        ProtocolUtil.skip(structProtocol, readFieldBegin.type);
                        break;
                    }
                    payload.data = structProtocol.readString();
                    payload.setDataSet(true);
                    break;
                default:
                    ProtocolUtil.skip(structProtocol, readFieldBegin.type);
                    break;
            }
            structProtocol.readFieldEnd();
        }
    }

    /**
     * Output order is always name before data, whatever order the fields were read in. A Payload
     * with both fields null writes only the stop marker.
     */
    public void writeStruct(StructProtocol structProtocol, Payload payload) throws ProtocolException {
        payload.validate();
        structProtocol.writeStructBegin(Payload.STRUCT_DESC);
        if (payload.name != null) {
            structProtocol.writeFieldBegin(Payload.NAME_FIELD_DESC);
            structProtocol.writeString(payload.name);
            structProtocol.writeFieldEnd();
        }
        if (payload.data != null) {
            structProtocol.writeFieldBegin(Payload.DATA_FIELD_DESC);
            structProtocol.writeString(payload.data);
            structProtocol.writeFieldEnd();
        }
        structProtocol.writeFieldStop();
        structProtocol.writeStructEnd();
    }
}
