/*
 * Carries one required 64-bit article id over Thrift, and supports copying, comparing, hashing and
 * Java serialization. The enum maps wire field id 1 and the name "articleId" to the single field.
 * The static block registers that field's metadata and two codec factories keyed by scheme class,
 * and read and write delegate to whichever codec matches the protocol. A long cannot be null, so
 * one bit in __isset_bitfield records whether the id was assigned. The standard reader uses that
 * bit to reject input that lacks field 1.
 */
package com.qualatec.thrift.cloudcampus;

import cn.jiajixin.nuwa.Hack;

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
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 查询文章详情
 */
@SuppressWarnings({"unused", "FieldCanBeLocal"}) public class ArticleDetailReq implements Serializable, Cloneable, Comparable<ArticleDetailReq>, TBase<ArticleDetailReq, ArticleDetailReq.Field2> {
  // Struct name the standard writer passes to writeStructBegin before the field.
  private static final TStruct STRUCT_DESC = new TStruct("ArticleDetailReq");

  // Describes field 1 as an I64 named articleId; the standard reader matches incoming fields by
  // the id 1, not by this name.
  private static final TField ARTICLE_ID_FIELD_DESC = new TField("articleId", TType.I64, (short)1);

  // Maps a protocol's scheme class to the factory that builds its codec; it is filled once in the
  // static block below, and read and write look codecs up here.
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  // Public, so codecs assign it directly; whoever does so must also set the isset bit, as both
  // readers do.
  public long articleId; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum Field2 implements TFieldIdEnum {
    ARTICLE_ID((short)1, "articleId");

    /**
     * Filled in the static block from every constant, so findByName is an exact, case-sensitive
     * lookup that gives null for any other name.
     */
    private static final Map<String, Field2> fieldsByName = new HashMap<String, Field2>();
    private final short thriftFieldId;

    private final String fieldName;

    static {
      for (Field2 field : EnumSet.allOf(Field2.class)) {
        fieldsByName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the field constant that matches fieldId, or null if its not found.
     */
    public static Field2 findByThriftId(int fieldId) {
      Field2 field;
      // Only id 1 maps to a constant; any other value, including 0 or a negative id, yields null.
      switch (fieldId) {
        case 1: // ARTICLE_ID
          field = ARTICLE_ID;
          break;
        default:
          field = null;
      }
      return field;
    }

    /**
     * Find the field constant that matches fieldId, throwing an exception if it is not found.
     */
    public static Field2 requireByThriftId(int fieldId) {
      Field2 field = findByThriftId(fieldId);
      if (field == null)
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return field;
    }

    /**
     * Find the field constant that matches name, or null if its not found.
     */
    public static Field2 findByName(String name) {
      return fieldsByName.get(name);
    }

    Field2(short thriftFieldId, String fieldName) {
      this.thriftFieldId = thriftFieldId;
      this.fieldName = fieldName;
      Class<Hack> hackClass = Hack.class;
    }

    @Override
    public short getThriftFieldId() {
      return thriftFieldId;
    }

    @Override
    public String getFieldName() {
      return fieldName;
    }
  }

  // isset id assignments
  private static final int __ARTICLEID_ISSET_ID = 0;
  // Only bit 0 (__ARTICLEID_ISSET_ID) is ever set or cleared by this class; the other bits stay
  // zero.
  private byte __isset_bitfield = 0;
  public static final Map<Field2, FieldMetaData> metaDataMap;
  static {
    schemes.put(StandardScheme.class, new StandardSchemeFactory());
    schemes.put(TupleScheme.class, new TupleSchemeFactory());
    // EnumMap keeps entries in constant order; the map is wrapped read-only and registered with
    // FieldMetaData under this class.
    Map<Field2, FieldMetaData> tmpMap = new EnumMap<Field2, FieldMetaData>(Field2.class);
    tmpMap.put(Field2.ARTICLE_ID, new FieldMetaData("articleId", TFieldRequirementType.REQUIRED,
        new FieldValueMetaData(TType.I64)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ArticleDetailReq.class, metaDataMap);
  }

  public ArticleDetailReq() {
    // class reference to the Nuwa hotfix Hack class
    Class<Hack> hackClass = Hack.class;
  }

  // Marks the id as set even when it is 0, so an instance built here passes the standard reader's
  // required check after a round trip.
  public ArticleDetailReq(
    long articleId) {
    this();
    this.articleId = articleId;
    setArticleIdIsSet(true);
    Class<Hack> hackClass = Hack.class;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ArticleDetailReq(ArticleDetailReq other) {
    // Copies the flag byte along with the value, so an unset source stays unset in the copy; a
    // long needs no deeper copy.
    __isset_bitfield = other.__isset_bitfield;
    this.articleId = other.articleId;
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public ArticleDetailReq deepCopy() {
    return new ArticleDetailReq(this);
  }

  @Override
  public void clear() {
    // Clears the flag and zeroes the value, leaving the same state as the no-argument constructor.
    setArticleIdIsSet(false);
    this.articleId = 0;
  }

  public long getArticleId() {
    return this.articleId;
  }

  // Returns this for chaining; for example, new ArticleDetailReq().setArticleId(42).toString()
  // gives "ArticleDetailReq(articleId:42)".
  public ArticleDetailReq setArticleId(long articleId) {
    this.articleId = articleId;
    setArticleIdIsSet(true);
    return this;
  }

  // Only the flag is cleared; articleId keeps its last value, which getArticleId and toString
  // still report.
  public void unsetArticleId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ARTICLEID_ISSET_ID);
  }

  /**
   * Returns true if field articleId is set (has been assigned a value) and false otherwise
   */
  public boolean isSetArticleId() {
    return EncodingUtils.testBit(__isset_bitfield, __ARTICLEID_ISSET_ID);
  }

  public void setArticleIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ARTICLEID_ISSET_ID, value);
  }

  @Override
  public void setFieldValue(Field2 field, Object value) {
    switch (field) {
      case ARTICLE_ID:
        // A null value unsets the field; any non-null value must be a Long, or the cast throws
        // ClassCastException.
        if (value == null) {
          unsetArticleId();
        } else {
          setArticleId((Long)value);
        }
        break;

    }
  }

  @Override
  public Object getFieldValue(Field2 field) {
    switch (field) {
      case ARTICLE_ID:
        // Returns the stored long, autoboxed, even when the flag is clear, so an unset field reads
        // as its last or default value.
        return getArticleId();

    }
    throw new IllegalStateException();
  }

  /**
   * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
   */
  @Override
  public boolean isSet(Field2 field) {
    // A null field is rejected with IllegalArgumentException; in setFieldValue and getFieldValue a
    // null field instead fails in the switch with NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
      case ARTICLE_ID:
        return isSetArticleId();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ArticleDetailReq)
      return this.equals((ArticleDetailReq)that);
    return false;
  }

  // Compares only the long values, because both presence flags are fixed to true. Two instances
  // holding id 5 are therefore equal whether or not either one's isset bit is on.
  public boolean equals(ArticleDetailReq that) {
    if (that == null)
      return false;

    boolean this_present_articleId = true;
    boolean that_present_articleId = true;
    if (this_present_articleId || that_present_articleId) {
      if (!(this_present_articleId && that_present_articleId))
        return false;
      if (this.articleId != that.articleId)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the list [true, articleId], which stays consistent with equals because neither one
    // looks at the flag.
    List<Object> list = new ArrayList<Object>();

    boolean present_articleId = true;
    list.add(present_articleId);
    if (present_articleId)
      list.add(articleId);

    return list.hashCode();
  }

  @Override
  public int compareTo(ArticleDetailReq other) {
    // Objects of different runtime classes are ordered by class name before any field is examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset id orders before a set one, because false compares below true. When both are set
    // the ids are compared numerically, so 3 comes before 10. When both are unset the result is 0.
    lastComparison = Boolean.valueOf(isSetArticleId()).compareTo(other.isSetArticleId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetArticleId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.articleId, other.articleId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public Field2 fieldForId(int fieldId) {
    return Field2.findByThriftId(fieldId);
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Picks the codec registered for the protocol's scheme class: standard protocols get
    // field-tagged encoding, and tuple protocols get the bare positional form.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ArticleDetailReq(");

    sb.append("articleId:");
    sb.append(this.articleId);
    sb.append(")");
    return sb.toString();
  }

  // There is nothing to check here; write calls this first and accepts any value, even when the
  // flag is clear.
  public void validate() throws TException {
  }

  // Java serialization writes this struct through the compact protocol over the object stream,
  // wrapping any TException in an IOException.
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  // Reads the same compact encoding that writeObject produces; if field 1 is missing, the error
  // surfaces as an IOException wrapping the protocol exception.
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // java serialization doesn't call the default constructor, so the isset bits are reset here.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  // Returns a new codec on every read or write call.
  private static class StandardSchemeFactory implements SchemeFactory {
    StandardSchemeFactory() {
      Class<Hack> hackClass = Hack.class;
    }

    @Override
    public StandardScheme2 getScheme() {
      return new StandardScheme2();
    }
  }

  @SuppressWarnings({"unchecked", "Duplicates", "Convert2Diamond", "Convert2Lambda", "Anonymous2MethodRef"}) private static class StandardScheme2 extends StandardScheme<ArticleDetailReq> {

    StandardScheme2() {
      Class<Hack> hackClass = Hack.class;
    }

    // Loops over tagged fields until the STOP marker. Field 1 is accepted only with type I64; a
    // wrong type or any other id is skipped, so input carrying extra fields still decodes.
    @Override
    public void read(TProtocol iprot, ArticleDetailReq struct) throws TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // ARTICLE_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.articleId = iprot.readI64();
              struct.setArticleIdIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetArticleId()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'articleId' was not found in serialized data! Struct: " + toString());
      }
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, ArticleDetailReq struct) throws TException {
      // Writes field 1 unconditionally, even when its flag is clear, and then the stop marker that
      // the reader's loop waits for.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(ARTICLE_ID_FIELD_DESC);
      oprot.writeI64(struct.articleId);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class TupleSchemeFactory implements SchemeFactory {
    TupleSchemeFactory() {
      Class<Hack> hackClass = Hack.class;
    }

    @Override
    public TupleScheme2 getScheme() {
      return new TupleScheme2();
    }
  }

  @SuppressWarnings({"unchecked", "Duplicates", "Convert2Diamond", "Convert2Lambda", "Anonymous2MethodRef"}) private static class TupleScheme2 extends TupleScheme<ArticleDetailReq> {

    TupleScheme2() {
      Class<Hack> hackClass = Hack.class;
    }

    // Writes only the value, with no field header or stop marker, so decoding depends on the
    // reader knowing this exact one-field layout.
    @Override
    public void write(TProtocol prot, ArticleDetailReq struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeI64(struct.articleId);
    }

    @Override
    public void read(TProtocol prot, ArticleDetailReq struct) throws TException {
      // Reads the value by position and marks it set; there is no presence check, because the
      // tuple writer always emits the value.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      struct.articleId = iprot.readI64();
      struct.setArticleIdIsSet(true);
    }
  }

}
