/*
 * Wraps a required 64-bit notice id in a Thrift request struct and encodes it through two
 * interchangeable schemes chosen at runtime. The instance keeps the id in a public long and
 * records in bit 0 of __isset_bitfield whether it has been assigned; the constructors, setters and
 * readers update that bit together with the value. write and read look up the scheme factory in
 * the static schemes map using the protocol's scheme class, and Java serialization reuses this
 * path with a compact protocol. The nested Fields enum lets generic Thrift code address the field
 * by id or by name.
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

public class GetSchoolNoticeFeedBackReq implements Serializable, Cloneable, Comparable<GetSchoolNoticeFeedBackReq>, TBase<GetSchoolNoticeFeedBackReq, GetSchoolNoticeFeedBackReq.Fields> {
  private static final int __NOTICEID_ISSET_ID = 0;
  private static final TStruct STRUCT_DESC = new TStruct("GetSchoolNoticeFeedBackReq");
  /**
   * Field descriptor with type byte 10 (I64) and id 1; StandardSchemeImpl.readValue's case 1 and
   * Fields.NOTICE_ID must use the same id for reads and writes to line up.
   */
  private static final TField NOTICE_ID_FIELD_DESC = new TField("noticeId", (byte)10, (short)1);
  /**
   * Keyed by scheme class and populated in the static block; every read and write resolves its
   * scheme through this map.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
  public static final Map<GetSchoolNoticeFeedBackReq.Fields, FieldMetaData> metaDataMap;
  /**
   * Holds presence state for the primitive noticeId: bit 0 set means the id was assigned, so a
   * genuine 0 can be told apart from the default.
   */
  private byte __isset_bitfield = 0;
  public long noticeId;


  public GetSchoolNoticeFeedBackReq() {
  }

  /**
   * Marks the id as set, unlike the no-argument constructor, which leaves the bitfield at 0.
   */
  public GetSchoolNoticeFeedBackReq(long noticeId) {
    this();
    this.noticeId = noticeId;
    this.setNoticeIdIsSet(true);
  }

  /**
   * Copying the bitfield keeps the isset state, so deepCopy of an unset request is still unset.
   */
  public GetSchoolNoticeFeedBackReq(GetSchoolNoticeFeedBackReq other) {
    this.__isset_bitfield = other.__isset_bitfield;
    this.noticeId = other.noticeId;
  }

  public GetSchoolNoticeFeedBackReq deepCopy() {
    return new GetSchoolNoticeFeedBackReq(this);
  }

  /**
   * Drops the isset bit and zeroes the value, returning the instance to the state of the
   * no-argument constructor.
   */
  public void clear() {
    this.setNoticeIdIsSet(false);
    this.noticeId = 0L;
  }

  public long getNoticeId() {
    return this.noticeId;
  }

  /**
   * Sets the value and the isset bit together and returns this for chaining.
   */
  public GetSchoolNoticeFeedBackReq setNoticeId(long noticeId) {
    this.noticeId = noticeId;
    this.setNoticeIdIsSet(true);
    return this;
  }

  public void unsetNoticeId() {
    this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
  }

  public boolean isSetNoticeId() {
    return EncodingUtils.testBit(this.__isset_bitfield, 0);
  }

  public void setNoticeIdIsSet(boolean value) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
  }

  /**
   * A null value clears the isset bit; a non-null value is cast to Long, so passing any other type
   * throws ClassCastException.
   */
  public void setFieldValue(GetSchoolNoticeFeedBackReq.Fields field, Object value) {
    switch(field) {
    case NOTICE_ID:
      if(value == null) {
        this.unsetNoticeId();
      } else {
        this.setNoticeId(((Long)value).longValue());
      }
    default:
    }
  }

  /**
   * Returns the boxed value without looking at the isset bit, so an unset request yields 0L.
   */
  public Object getFieldValue(GetSchoolNoticeFeedBackReq.Fields field) {
    switch(field) {
    case NOTICE_ID:
      return Long.valueOf(this.getNoticeId());
    default:
      throw new IllegalStateException();
    }
  }

  /**
   * A null field throws IllegalArgumentException; NOTICE_ID reports the isset bit.
   */
  public boolean isSet(GetSchoolNoticeFeedBackReq.Fields field) {
    if(field == null) {
      throw new IllegalArgumentException();
    } else {
      switch(field) {
      case NOTICE_ID:
        return this.isSetNoticeId();
      default:
        throw new IllegalStateException();
      }
    }
  }

  public boolean equals(Object that) {
    return that == null?false:(that instanceof GetSchoolNoticeFeedBackReq?this.equals((GetSchoolNoticeFeedBackReq)that):false);
  }

  /**
   * The presence flags are constant true for this required field, so the comparison reduces to
   * noticeId values alone; an unset request with 0 equals a set request with 0.
   */
  public boolean equals(GetSchoolNoticeFeedBackReq that) {
    if(that == null) {
      return false;
    } else {
      boolean this_present_noticeId = true;
      boolean that_present_noticeId = true;
      if(this_present_noticeId || that_present_noticeId) {
        if(!this_present_noticeId || !that_present_noticeId) {
          return false;
        }

        if(this.noticeId != that.noticeId) {
          return false;
        }
      }

      return true;
    }
  }

  /**
   * Builds the list [true, noticeId] and returns its hash, matching equals in ignoring the isset
   * bit.
   */
  public int hashCode() {
    List list = new ArrayList();
    boolean present_noticeId = true;
    list.add(Boolean.valueOf(present_noticeId));
    if(present_noticeId) {
      list.add(Long.valueOf(this.noticeId));
    }

    return list.hashCode();
  }

  /**
   * Sorts by class name first, then by isset state (false before true), then by noticeId; two
   * unset requests compare as 0 whatever their stored values.
   */
  public int compareTo(GetSchoolNoticeFeedBackReq other) {
    int lastComparison;
    if(!this.getClass().equals(other.getClass())) {
      lastComparison = this.getClass().getName().compareTo(other.getClass().getName());
      return lastComparison;
    } else {
      lastComparison = Boolean.valueOf(this.isSetNoticeId()).compareTo(Boolean.valueOf(other.isSetNoticeId()));
      if(lastComparison != 0) {
        return lastComparison;
      } else {
        if(this.isSetNoticeId()) {
          lastComparison = TBaseHelper.compareTo(this.noticeId, other.noticeId);
          if(lastComparison != 0) {
            return lastComparison;
          }
        }

        return 0;
      }
    }
  }

  public GetSchoolNoticeFeedBackReq.Fields fieldForId(int fieldId) {
    return GetSchoolNoticeFeedBackReq.Fields.findByThriftId(fieldId);
  }

  /**
   * Chooses the scheme from the protocol: tuple protocols get TupleSchemeImpl and the others get
   * StandardSchemeImpl.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("GetSchoolNoticeFeedBackReq(");
    sb.append("noticeId:");
    sb.append(this.noticeId);
    sb.append(")");
    return sb.toString();
  }

  /**
   * Intentionally empty; required-field enforcement lives in StandardSchemeImpl.readValue.
   */
  public void validate() throws TException {

  }

  /**
   * Java serialization writes the struct in Thrift compact encoding over the object stream and
   * wraps any TException in an IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      this.write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Clears presence first so the field counts as set only if the stream actually supplies
   * noticeId.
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
    schemes.put(StandardScheme.class, new GetSchoolNoticeFeedBackReq.StandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetSchoolNoticeFeedBackReq.TupleSchemeFactory());
    Map tmpMap = new EnumMap(GetSchoolNoticeFeedBackReq.Fields.class);
    // Registers noticeId as required (requirement byte 1) with value type I64 (10), and publishes
    // the map for generic metadata lookup.
    tmpMap.put(GetSchoolNoticeFeedBackReq.Fields.NOTICE_ID, new FieldMetaData("noticeId", (byte)1, new FieldValueMetaData((byte)10)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetSchoolNoticeFeedBackReq.class, metaDataMap);
  }

  private static class TupleSchemeImpl extends TupleScheme {
    private TupleSchemeImpl() {
    }
    public void write(TProtocol prot, TBase struct) throws TException {
      this.writeValue(prot, (GetSchoolNoticeFeedBackReq)struct);
    }
    public void read(TProtocol prot, TBase struct) throws TException {
      this.readValue(prot, (GetSchoolNoticeFeedBackReq)struct);
    }
    /**
     * Writes the bare value without a presence bitset, since a required field is always present;
     * readValue therefore reads it back and marks it set without any check.
     */
    public void writeValue(TProtocol prot, GetSchoolNoticeFeedBackReq struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol)prot;
      oprot.writeI64(struct.noticeId);
    }
    public void readValue(TProtocol prot, GetSchoolNoticeFeedBackReq struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      struct.noticeId = iprot.readI64();
      struct.setNoticeIdIsSet(true);
    }
  }

  private static class TupleSchemeFactory implements SchemeFactory {
    private TupleSchemeFactory() {

    }

    public GetSchoolNoticeFeedBackReq.TupleSchemeImpl getScheme() {
      return new GetSchoolNoticeFeedBackReq.TupleSchemeImpl();
    }
  }

  private static class StandardSchemeImpl extends StandardScheme {
    private StandardSchemeImpl() {

    }

    public void read(TProtocol iprot, TBase struct) throws TException {
      this.readValue(iprot, (GetSchoolNoticeFeedBackReq)struct);
    }

    public void write(TProtocol oprot, TBase struct) throws TException {
      this.writeValue(oprot, (GetSchoolNoticeFeedBackReq)struct);
    }

    /**
     * Reads tagged fields until a STOP field (type 0). Id 1 with type I64 fills noticeId, and
     * anything else is skipped with TProtocolUtil.skip. At STOP, data that never supplied noticeId
     * raises TProtocolException before validate runs.
     */
    public void readValue(TProtocol iprot, GetSchoolNoticeFeedBackReq struct) throws TException {
      iprot.readStructBegin();

      while(true) {
        TField schemeField = iprot.readFieldBegin();
        if(schemeField.type == 0) {
          iprot.readStructEnd();
          if(!struct.isSetNoticeId()) {
            throw new TProtocolException("Required field 'noticeId\' was not found in serialized data! Struct: " + this.toString());
          }

          struct.validate();
          return;
        }

        switch(schemeField.id) {
        case 1:
          if(schemeField.type == 10) {
            struct.noticeId = iprot.readI64();
            struct.setNoticeIdIsSet(true);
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
     * Writes the struct header, the single I64 field and the stop marker in that order; the value
     * is written even if the isset bit is clear.
     */
    public void writeValue(TProtocol oprot, GetSchoolNoticeFeedBackReq struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(GetSchoolNoticeFeedBackReq.STRUCT_DESC);
      oprot.writeFieldBegin(GetSchoolNoticeFeedBackReq.NOTICE_ID_FIELD_DESC);
      oprot.writeI64(struct.noticeId);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class StandardSchemeFactory implements SchemeFactory {
    private StandardSchemeFactory() {

    }

    public GetSchoolNoticeFeedBackReq.StandardSchemeImpl getScheme() {
      return new GetSchoolNoticeFeedBackReq.StandardSchemeImpl();
    }
  }

  /**
   * Links field id 1 to the name "noticeId" for generic access through fieldForId, findByName and
   * the metadata map.
   */
  public static enum Fields implements TFieldIdEnum {
    NOTICE_ID((short)1, "noticeId");

    /**
     * Populated from every enum constant in the static block below, so name lookups cover all
     * fields; an unknown name returns null.
     */
    private static final Map<String, GetSchoolNoticeFeedBackReq.Fields> byName = new HashMap();
    private final short _thriftId;
    private final String _fieldName;

    /**
     * Returns null for any id other than 1; findByThriftIdOrThrow wraps this and throws
     * IllegalArgumentException instead.
     */
    public static GetSchoolNoticeFeedBackReq.Fields findByThriftId(int fieldId) {
      switch(fieldId) {
      case 1:
        return NOTICE_ID;
      default:
        return null;
      }
    }

    public static GetSchoolNoticeFeedBackReq.Fields findByThriftIdOrThrow(int fieldId) {
      GetSchoolNoticeFeedBackReq.Fields fields = findByThriftId(fieldId);
      if(fields == null) {
        throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
      } else {
        return fields;
      }
    }

    public static GetSchoolNoticeFeedBackReq.Fields findByName(String name) {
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
      for (GetSchoolNoticeFeedBackReq.Fields field : EnumSet.allOf(GetSchoolNoticeFeedBackReq.Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
  }
}
