/*
 * Holds a single required 64-bit school id as a Thrift request struct and moves it to and from a
 * Thrift protocol or a Java serialization stream. Callers set the id through the constructor,
 * setSchoolId or setFieldValue, and a bit in __isset_bitfield records whether it has been
 * assigned. read and write pick a scheme object from the static schemes map by the protocol's
 * scheme class: the standard scheme writes tagged fields, and the tuple scheme writes the bare
 * value. Java serialization is routed through the same write/read path over a compact protocol.
 */
package com.qualatec.thrift.cloudcampus;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class GetSchoolInfoReq implements Serializable, Cloneable, Comparable<GetSchoolInfoReq>, TBase<GetSchoolInfoReq, GetSchoolInfoReq.Fields> {
  private static final int __SCHOOLID_ISSET_ID = 0;
  private static final TStruct STRUCT_DESC = new TStruct("GetSchoolInfoReq");
  /**
   * Wire descriptor for the id: type byte 10 is Thrift's I64 and 1 is the field id, which must
   * agree with Fields.SCHOOL_ID and the case 1 branch in StandardSchemeImpl.readValue.
   */
  private static final TField SCHOOL_ID_FIELD_DESC = new TField("schoolId", (byte)10, (short)1);
  /**
   * Filled once in the static block with one factory per scheme class; read and write look up the
   * entry by the protocol's getScheme() result.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
  public static final Map<GetSchoolInfoReq.Fields, FieldMetaData> metaDataMap;
  /**
   * A primitive long cannot be null, so bit 0 of this byte is what tells an assigned id from the
   * default 0; a value of 0 means the field is unset.
   */
  private byte __isset_bitfield = 0;
  public long schoolId;


  public GetSchoolInfoReq() {
  }

  public GetSchoolInfoReq(long schoolId) {
    this();
    this.schoolId = schoolId;
    this.setSchoolIdIsSet(true);
  }

  /**
   * Copies the bitfield along with the value, so a copy of an unset instance stays unset rather
   * than looking like a set id of 0.
   */
  public GetSchoolInfoReq(GetSchoolInfoReq other) {
    this.__isset_bitfield = other.__isset_bitfield;
    this.schoolId = other.schoolId;
  }

  public GetSchoolInfoReq deepCopy() {
    return new GetSchoolInfoReq(this);
  }

  /**
   * Afterwards isSetSchoolId() is false and the value is 0, so StandardSchemeImpl.readValue would
   * reject data written from a cleared instance only if the field were missing; write itself still
   * emits the 0.
   */
  public void clear() {
    this.setSchoolIdIsSet(false);
    this.schoolId = 0L;
  }

  public long getSchoolId() {
    return this.schoolId;
  }

  /**
   * Returns this so setters can be chained, and also marks the field set.
   */
  public GetSchoolInfoReq setSchoolId(long schoolId) {
    this.schoolId = schoolId;
    this.setSchoolIdIsSet(true);
    return this;
  }

  public void unsetSchoolId() {
    this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
  }

  public boolean isSetSchoolId() {
    return EncodingUtils.testBit(this.__isset_bitfield, 0);
  }

  public void setSchoolIdIsSet(boolean value) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
  }

  /**
   * Generic setter keyed by the Fields enum: a null value unsets the id, and any other value must
   * be a Long or the cast throws ClassCastException.
   */
  public void setFieldValue(GetSchoolInfoReq.Fields field, Object value) {
    switch(field) {
    case SCHOOL_ID:
      if(value == null) {
        this.unsetSchoolId();
      } else {
        this.setSchoolId(((Long)value).longValue());
      }
    default:
    }
  }

  /**
   * Boxes the current value even when the field is unset, so an unset id comes back as 0L here.
   */
  public Object getFieldValue(GetSchoolInfoReq.Fields field) {
    switch(field) {
    case SCHOOL_ID:
      return Long.valueOf(this.getSchoolId());
    default:
      throw new IllegalStateException();
    }
  }

  public boolean isSet(GetSchoolInfoReq.Fields field) {
    if(field == null) {
      throw new IllegalArgumentException();
    } else {
      switch(field) {
      case SCHOOL_ID:
        return this.isSetSchoolId();
      default:
        throw new IllegalStateException();
      }
    }
  }

  public boolean equals(Object that) {
    return that == null?false:(that instanceof GetSchoolInfoReq?this.equals((GetSchoolInfoReq)that):false);
  }

  /**
   * Both presence flags are fixed to true because the field is required, so equality rests only on
   * the numeric value and ignores the isset bit; for example, an unset instance and one set to 0
   * compare equal.
   */
  public boolean equals(GetSchoolInfoReq that) {
    if(that == null) {
      return false;
    } else {
      boolean this_present_schoolId = true;
      boolean that_present_schoolId = true;
      if(this_present_schoolId || that_present_schoolId) {
        if(!this_present_schoolId || !that_present_schoolId) {
          return false;
        }

        if(this.schoolId != that.schoolId) {
          return false;
        }
      }

      return true;
    }
  }

  /**
   * Hashes the list [true, schoolId], which mirrors equals by also ignoring the isset bit, so
   * equal instances share a hash code.
   */
  public int hashCode() {
    List list = new ArrayList();
    boolean present_schoolId = true;
    list.add(Boolean.valueOf(present_schoolId));
    if(present_schoolId) {
      list.add(Long.valueOf(this.schoolId));
    }

    return list.hashCode();
  }

  /**
   * Orders first by class name, then by isset state (unset sorts before set, since false < true),
   * and only then by the id value when both are set.
   */
  public int compareTo(GetSchoolInfoReq other) {
    int lastComparison;
    if(!this.getClass().equals(other.getClass())) {
      lastComparison = this.getClass().getName().compareTo(other.getClass().getName());
      return lastComparison;
    } else {
      lastComparison = Boolean.valueOf(this.isSetSchoolId()).compareTo(Boolean.valueOf(other.isSetSchoolId()));
      if(lastComparison != 0) {
        return lastComparison;
      } else {
        if(this.isSetSchoolId()) {
          lastComparison = TBaseHelper.compareTo(this.schoolId, other.schoolId);
          if(lastComparison != 0) {
            return lastComparison;
          }
        }

        return 0;
      }
    }
  }

  public GetSchoolInfoReq.Fields fieldForId(int fieldId) {
    return GetSchoolInfoReq.Fields.findByThriftId(fieldId);
  }

  /**
   * Delegates to whichever scheme implementation matches the protocol, either StandardSchemeImpl
   * or TupleSchemeImpl.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("GetSchoolInfoReq(");
    sb.append("schoolId:");
    sb.append(this.schoolId);
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks; the required-field check happens in StandardSchemeImpl.readValue after the
   * stop marker is reached.
   */
  public void validate() throws TException {

  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      this.write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * The bit is cleared before decoding, so only an id actually read from the stream marks the
   * field as set.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      this.__isset_bitfield = 0;
      this.read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  static {
    schemes.put(StandardScheme.class, new GetSchoolInfoReq.StandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetSchoolInfoReq.TupleSchemeFactory());
    Map tmpMap = new EnumMap(GetSchoolInfoReq.Fields.class);
    // Requirement type 1 marks schoolId as required, and value type 10 is I64; the map is
    // registered globally so generic Thrift code can introspect this struct.
    tmpMap.put(GetSchoolInfoReq.Fields.SCHOOL_ID, new FieldMetaData("schoolId", (byte)1, new FieldValueMetaData((byte)10)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetSchoolInfoReq.class, metaDataMap);
  }

  private static class TupleSchemeImpl extends TupleScheme {
    private TupleSchemeImpl() {

    }

    public void write(TProtocol prot, TBase struct) throws TException {
      this.writeValue(prot, (GetSchoolInfoReq)struct);
    }

    public void read(TProtocol prot, TBase struct) throws TException {
      this.readValue(prot, (GetSchoolInfoReq)struct);
    }

    /**
     * The tuple form writes only the value, with no presence bits, because the field is required;
     * readValue reads it back unconditionally, so both peers must share the same schema.
     */
    public void writeValue(TProtocol prot, GetSchoolInfoReq struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol)prot;
      oprot.writeI64(struct.schoolId);
    }

    public void readValue(TProtocol prot, GetSchoolInfoReq struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      struct.schoolId = iprot.readI64();
      struct.setSchoolIdIsSet(true);
    }
  }

  private static class TupleSchemeFactory implements SchemeFactory {
    private TupleSchemeFactory() {

    }

    public GetSchoolInfoReq.TupleSchemeImpl getScheme() {
      return new GetSchoolInfoReq.TupleSchemeImpl();
    }
  }

  private static class StandardSchemeImpl extends StandardScheme {
    private StandardSchemeImpl() {

    }

    public void read(TProtocol iprot, TBase struct) throws TException {
      this.readValue(iprot, (GetSchoolInfoReq)struct);
    }

    public void write(TProtocol oprot, TBase struct) throws TException {
      this.writeValue(oprot, (GetSchoolInfoReq)struct);
    }

    /**
     * Loops over tagged fields until the STOP marker (type 0). Field 1 is accepted only with type
     * I64, and an unknown id or a mismatched type is skipped, so extra fields from another schema
     * do not break decoding. A missing id raises TProtocolException once STOP is seen.
     */
    public void readValue(TProtocol iprot, GetSchoolInfoReq struct) throws TException {
      iprot.readStructBegin();

      while(true) {
        TField schemeField = iprot.readFieldBegin();
        if(schemeField.type == 0) {
          iprot.readStructEnd();
          if(!struct.isSetSchoolId()) {
            throw new TProtocolException("Required field 'schoolId\' was not found in serialized data! Struct: " + this.toString());
          }

          struct.validate();
          return;
        }

        switch(schemeField.id) {
        case 1:
          if(schemeField.type == 10) {
            struct.schoolId = iprot.readI64();
            struct.setSchoolIdIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, schemeField.type);
        }

        iprot.readFieldEnd();
      }
    }

    /**
     * Always emits the id, even when the isset bit is clear (it then writes 0), followed by the
     * stop marker that the reader's loop waits for.
     */
    public void writeValue(TProtocol oprot, GetSchoolInfoReq struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(GetSchoolInfoReq.STRUCT_DESC);
      oprot.writeFieldBegin(GetSchoolInfoReq.SCHOOL_ID_FIELD_DESC);
      oprot.writeI64(struct.schoolId);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class StandardSchemeFactory implements SchemeFactory {
    private StandardSchemeFactory() {

    }

    public GetSchoolInfoReq.StandardSchemeImpl getScheme() {
      return new GetSchoolInfoReq.StandardSchemeImpl();
    }
  }

  /**
   * Maps the single field between its Thrift id (1) and its name ("schoolId") for the generic
   * TBase accessors.
   */
  public static enum Fields implements TFieldIdEnum {
    SCHOOL_ID((short)1, "schoolId");

    /**
     * Name index filled by the enum's static block from getFieldName(); findByName returns null
     * for an unknown name.
     */
    private static final Map<String, GetSchoolInfoReq.Fields> byName = new HashMap();
    private final short _thriftId;
    private final String _fieldName;

    /**
     * Returns null for any id other than 1; fieldForId passes that null through, while
     * findByThriftIdOrThrow turns it into an IllegalArgumentException.
     */
    public static GetSchoolInfoReq.Fields findByThriftId(int fieldId) {
      switch(fieldId) {
      case 1:
        return SCHOOL_ID;
      default:
        return null;
      }
    }

    public static GetSchoolInfoReq.Fields findByThriftIdOrThrow(int fieldId) {
      GetSchoolInfoReq.Fields fields = findByThriftId(fieldId);
      if(fields == null) {
        throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
      } else {
        return fields;
      }
    }

    public static GetSchoolInfoReq.Fields findByName(String name) {
      return byName.get(name);
    }

    private Fields(short thriftId, String fieldName) {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return this._thriftId;
    }

    public String getFieldName() {
      return this._fieldName;
    }

    static {
      for (GetSchoolInfoReq.Fields field : EnumSet.allOf(GetSchoolInfoReq.Fields.class)) {
        byName.put(field.getFieldName(), field);
      }

    }
  }
}
