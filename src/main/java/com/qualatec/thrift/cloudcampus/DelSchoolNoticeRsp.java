/*
 * Holds the single required 64-bit noticeId of a Thrift response struct and converts it to and
 * from Thrift protocols and Java serialization. read and write look up a scheme factory by the
 * protocol's scheme class: the standard scheme writes a tagged field and checks afterwards that
 * the field arrived, while the tuple scheme writes the bare value. A one-bit isset bitfield
 * records whether noticeId was assigned; setters, readers, clear and compareTo all go through it.
 * Field2 maps the Thrift field id 1 and the name "noticeId" to the one field.
 */
package com.qualatec.thrift.cloudcampus;

import cn.jiajixin.nuwa.Hack;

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

public class DelSchoolNoticeRsp
  implements Serializable, Cloneable, Comparable<DelSchoolNoticeRsp>, TBase<DelSchoolNoticeRsp, DelSchoolNoticeRsp.Field2>
{
  public long noticeId;
  private static final TStruct STRUCT_DESC = new TStruct("DelSchoolNoticeRsp");
  private static final TField NOTICE_ID_FIELD_DESC = new TField("noticeId", (byte)10, (short)1);
  public static final Map<Field2, FieldMetaData> metaDataMap;
  /**
   * Bit 0 is the isset flag for noticeId, matching __NOTICEID_ISSET_ID; the accessors below use
   * the literal 0.
   */
  private byte __isset_bitfield = 0;
  private static final int __NOTICEID_ISSET_ID = 0;
  /**
   * Keyed by scheme class; only StandardScheme and TupleScheme are registered in the static block,
   * so read and write on a protocol with any other scheme find no factory.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();

  public DelSchoolNoticeRsp()
  {
    Class<Hack> hackClass = Hack.class;
  }

  /**
   * Marks the field as set, so the standard reader's required-field check and compareTo treat it
   * as present even when the value is 0.
   */
  public DelSchoolNoticeRsp(long noticeId)
  {
    this();
    this.noticeId = noticeId;
    setNoticeIdIsSet(true);
    Class<Hack> hackClass = Hack.class;
  }

  /**
   * Copies the bitfield as well as the value, so a copy keeps the source's isset state.
   */
  public DelSchoolNoticeRsp(DelSchoolNoticeRsp other) {
    this.__isset_bitfield = other.__isset_bitfield;
    this.noticeId = other.noticeId;
    Class<Hack> hackClass = Hack.class;
  }

  public DelSchoolNoticeRsp deepCopy() {
    return new DelSchoolNoticeRsp(this);
  }

  /**
   * Resets both the flag and the value, leaving the struct as a no-arg constructor would.
   */
  public void clear() {
    setNoticeIdIsSet(false);
    this.noticeId = 0L;
  }

  public long getNoticeId() {
    return this.noticeId;
  }

  public DelSchoolNoticeRsp setNoticeId(long noticeId) {
    this.noticeId = noticeId;
    setNoticeIdIsSet(true);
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
   * A null value only clears the isset bit and keeps the old number; a non-null value must be a
   * Long or the cast throws.
   */
  public void setFieldValue(Field2 field, Object value)
  {
    switch (field) {
    case NOTICE_ID:
      if (value == null) unsetNoticeId();
      else
        setNoticeId((Long)value);
      break;
    default:
      break;
    }
  }

  /**
   * Boxes the primitive, so an unset field still returns its stored value, such as 0.
   */
  public Object getFieldValue(Field2 field)
  {
    switch (field) {
    case NOTICE_ID:
      return Long.valueOf(getNoticeId());
    }
    throw new IllegalStateException();
  }

  public boolean isSet(Field2 field)
  {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case NOTICE_ID:
      return isSetNoticeId();
    }
    throw new IllegalStateException();
  }

  public boolean equals(Object that)
  {
    if ((that == null) || (!(that instanceof DelSchoolNoticeRsp))) return false;
    return equals((DelSchoolNoticeRsp)that);
  }

  /**
   * Both presence flags are constant true, so equality reduces to comparing noticeId values; the
   * isset bits play no part here.
   */
  public boolean equals(DelSchoolNoticeRsp that) {
    if (that == null) {
      return false;
    }

    boolean this_present_noticeId = true;
    boolean that_present_noticeId = true;
    if ((this_present_noticeId) || (that_present_noticeId)) {
      if (!(this_present_noticeId && that_present_noticeId)) {
        return false;
      }
      if (this.noticeId != that.noticeId) {
        return false;
      }

    }

    return true;
  }

  /**
   * Hashes the list [true, noticeId], the same fields equals compares, so equal structs get equal
   * hash codes.
   */
  public int hashCode()
  {
    List list = new ArrayList();

    boolean present_noticeId = true;
    list.add(Boolean.valueOf(present_noticeId));
    if (present_noticeId)
      list.add(Long.valueOf(this.noticeId));
    return list.hashCode();
  }

  /**
   * Structs of different runtime classes are ordered by class name first; within the class an
   * unset noticeId sorts before a set one because false compares below true, and only then are the
   * values compared.
   */
  public int compareTo(DelSchoolNoticeRsp other)
  {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetNoticeId()).compareTo(Boolean.valueOf(other.isSetNoticeId()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNoticeId()) {
      lastComparison = TBaseHelper.compareTo(this.noticeId, other.noticeId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public Field2 fieldForId(int fieldId) {
    return Field2.findByThriftId(fieldId);
  }

  /**
   * The protocol's scheme class picks the standard or the tuple reader; both fill this instance in
   * place.
   */
  public void read(TProtocol iprot)
    throws TException
  {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot)
    throws TException
  {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  public String toString()
  {
    StringBuilder sb = new StringBuilder("DelSchoolNoticeRsp(");

    sb.append("noticeId:");
    sb.append(this.noticeId);

    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException
  {
  }

  /**
   * Java serialization is routed through the Thrift compact protocol, so the stream carries the
   * standard-scheme encoding, and TException is wrapped in IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException
  {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Clears the flag first so that isset afterwards reflects only what the read itself set.
      this.__isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  static
  {
    schemes.put(StandardScheme.class, new DelSchoolNoticeRspStandardSchemeFactory());
    schemes.put(TupleScheme.class, new DelSchoolNoticeRspTupleSchemeFactory());

    Map tmpMap = new EnumMap(Field2.class);
    // Requirement type 1 marks the field as required and value type 10 is i64, matching
    // NOTICE_ID_FIELD_DESC.
    tmpMap.put(Field2.NOTICE_ID, new FieldMetaData("noticeId", (byte)1, new FieldValueMetaData((byte)10)));

    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the metadata globally so Thrift code can look up this struct's fields by class.
    FieldMetaData.addStructMetaDataMap(DelSchoolNoticeRsp.class, metaDataMap);
  }

  private static class DelSchoolNoticeRspStandardSchemeFactory
    implements SchemeFactory
  {
    private DelSchoolNoticeRspStandardSchemeFactory() {
      Class<Hack> hackClass = Hack.class;
    }

    public DelSchoolNoticeRsp.DelSchoolNoticeRspStandardScheme getScheme()
    {
      return new DelSchoolNoticeRspStandardScheme();
    }
  }

  private static class DelSchoolNoticeRspStandardScheme extends StandardScheme<DelSchoolNoticeRsp> {
    private DelSchoolNoticeRspStandardScheme() {
      Class<Hack> hackClass = Hack.class;
    }

    /**
     * Reads fields until the stop marker (type 0); field id 1 is taken only when its wire type is
     * 10 (i64), and every other id or type is skipped, so unknown fields from a newer sender are
     * tolerated.
     */
    public void read(TProtocol iprot, DelSchoolNoticeRsp struct) throws TException {
      iprot.readStructBegin();
      while (true)
      {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
        case 1:
          if (schemeField.type == 10) {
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
      iprot.readStructEnd();

      // A stream lacking field 1, or carrying it with a wrong type, leaves the bit clear and fails
      // here after the whole struct has been consumed.
      if (!struct.isSetNoticeId())
        throw new TProtocolException("Required field 'noticeId' was not found in serialized data! Struct: " + toString());

      struct.validate();
    }

    /**
     * Writes noticeId unconditionally, even if its isset bit is clear, since the field is
     * required.
     */
    public void write(TProtocol oprot, DelSchoolNoticeRsp struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(DelSchoolNoticeRsp.STRUCT_DESC);
      oprot.writeFieldBegin(DelSchoolNoticeRsp.NOTICE_ID_FIELD_DESC);
      oprot.writeI64(struct.noticeId);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class DelSchoolNoticeRspTupleSchemeFactory implements SchemeFactory {
    private DelSchoolNoticeRspTupleSchemeFactory() {
      Class<Hack> hackClass = Hack.class;
    }

    public DelSchoolNoticeRsp.DelSchoolNoticeRspTupleScheme getScheme() {
      return new DelSchoolNoticeRspTupleScheme();
    }
  }

  private static class DelSchoolNoticeRspTupleScheme extends TupleScheme<DelSchoolNoticeRsp> {
    private DelSchoolNoticeRspTupleScheme() {
      Class<Hack> hackClass = Hack.class;
    }

    /**
     * No field header or isset bitset is written; the field is required, so both sides assume
     * exactly one i64 and must agree on this layout.
     */
    public void write(TProtocol prot, DelSchoolNoticeRsp struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol)prot;
      oprot.writeI64(struct.noticeId);
    }

    public void read(TProtocol prot, DelSchoolNoticeRsp struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      // The tuple reader has no way to detect a missing value, so it marks the field set
      // unconditionally.
      struct.noticeId = iprot.readI64();
      struct.setNoticeIdIsSet(true);
    }
  }

  public static enum Field2
    implements TFieldIdEnum
  {
    NOTICE_ID((short)1, "noticeId");

    /**
     * Filled once in the static block from every constant, giving findByName a lookup by the
     * Thrift field name.
     */
    private static final Map<String, Field2> byName = new HashMap();
    private final short _thriftId;
    private final String _fieldName;

    static {
      for (Field2 field : EnumSet.allOf(Field2.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Any id other than 1 yields null, for example an unknown field id seen while reading.
     */
    public static Field2 findByThriftId(int fieldId) {
      switch (fieldId) {
      case 1:
        return NOTICE_ID;
      }
      return null;
    }

    /**
     * Turns the null from findByThriftId into an exception; id 2, for instance, throws with the
     * message "Field 2 doesn't exist!".
     */
    public static Field2 findByThriftIdOrThrow(int fieldId)
    {
      Field2 fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    public static Field2 findByName(String name) {
      return byName.get(name);
    }

    private Field2(short thriftId, String fieldName) {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
      Class<Hack> hackClass = Hack.class;
    }

    public short getThriftFieldId() {
      return this._thriftId;
    }

    public String getFieldName()
    {
      return this._fieldName;
    }
  }
}
