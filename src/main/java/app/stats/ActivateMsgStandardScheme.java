/*
 * Encodes and decodes ActivateMsg field by field. readStruct loops over field headers until it
 * reaches a stop header of type 0, and writeStruct emits the single ts field followed by a stop
 * marker. The public read method leads to writeStruct and write leads to readStruct, which is how
 * ActivateMsg.read and ActivateMsg.write reach them.
 */
package app.stats;

class ActivateMsgStandardScheme extends StandardScheme {

    @Override
    public void read(StructProtocol structProtocol, StructBase structBase) throws ProtocolWriteException {
        writeStruct(structProtocol, (ActivateMsg) structBase);
    }

    @Override
    public void write(StructProtocol structProtocol, StructBase structBase) throws ProtocolException {
        readStruct(structProtocol, (ActivateMsg) structBase);
    }

    public void readStruct(StructProtocol structProtocol, ActivateMsg activateMsg) throws ProtocolException {
        structProtocol.readStructBegin();
        while (true) {
            FieldHeader readFieldBegin = structProtocol.readFieldBegin();
            // The required flag is checked only at the stop header, so a stream with no field 1
            // fails here with MissingFieldException.
            if (readFieldBegin.type == (byte) 0) {
                structProtocol.readStructEnd();
                if (activateMsg.isTimestampSet()) {
                    activateMsg.validate();
                    return;
                }
                throw new MissingFieldException(new StringBuilder().append("Required field 'ts' was not found in serialized data! Struct: ").append(toString()).toString());
            }
            switch (readFieldBegin.id) {
                case 1:
                    // A field 1 of any other type is skipped without being read, which leaves the
                    // flag unset and ends in the missing-field error. If field 1 appears twice,
                    // each copy overwrites the last, so the last one wins.
                    if (readFieldBegin.type != (byte) 10) {
                        ProtocolUtil.skip(structProtocol, readFieldBegin.type);
                        break;
                    }
                    activateMsg.timestamp = structProtocol.readI64();
                    activateMsg.setTimestampSet(true);
                    break;
                default:
                    ProtocolUtil.skip(structProtocol, readFieldBegin.type);
                    break;
            }
            // Runs after every field, whether it was read or skipped, so the protocol stays in
            // step.
            structProtocol.readFieldEnd();
        }
    }

    /**
     * Writes ts without checking isTimestampSet, so a message built with the no-argument
     * constructor goes out with timestamp 0.
     */
    public void writeStruct(StructProtocol structProtocol, ActivateMsg activateMsg) throws ProtocolWriteException {
        activateMsg.validate();
        structProtocol.writeStructBegin(ActivateMsg.STRUCT_DESC);
        structProtocol.writeFieldBegin(ActivateMsg.TS_FIELD_DESC);
        structProtocol.writeI64(activateMsg.timestamp);
        structProtocol.writeFieldEnd();
        structProtocol.writeFieldStop();
        structProtocol.writeStructEnd();
    }
}
