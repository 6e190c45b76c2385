/*
 * Holds one required 64-bit notice id and moves it to and from Thrift protocols. Reading and
 * writing go through a static map from scheme class to factory. The standard scheme walks tagged
 * fields and checks that the id arrived, while the tuple scheme writes the bare value with no
 * tags. A one-byte bitfield records whether the id has been assigned, because a primitive long
 * cannot signal absence; setters, clear, copying and both readers keep that bit in step with the
 * value. Java serialization is routed through the compact protocol, so the object travels in
 * Thrift form.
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
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

@SuppressWarnings("all")
public class ConfirmSchoolNoticeReq implements Serializable,Cloneable,Comparable<ConfirmSchoolNoticeReq>,TBase<ConfirmSchoolNoticeReq, ConfirmSchoolNoticeReq.Fields> {
	private static final TStruct STRUCT_DESC = new TStruct("ConfirmSchoolNoticeReq");
	private static final TField NOTICE_ID_FIELD_DESC = new TField("noticeId", TType.I64, (short)1);
	/**
	 * Keyed by the scheme class a protocol reports; read and write look up their factory here, so
	 * a scheme with no entry gives null and then a NullPointerException.
	 */
	private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();

	/**
	 * Public and primitive, so a direct assignment leaves the presence bit untouched; setNoticeId
	 * keeps the two in step.
	 */
	public long noticeId;
	public static final Map<Fields, FieldMetaData> metaDataMap;

	private static class ConfirmSchoolNoticeReqStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
		private ConfirmSchoolNoticeReqStandardSchemeFactory() {
		}
		
		public ConfirmSchoolNoticeReqStandardScheme getScheme() {
			return new ConfirmSchoolNoticeReqStandardScheme();
		}
	}
	

	private static class ConfirmSchoolNoticeReqStandardScheme extends org.apache.thrift.scheme.StandardScheme<ConfirmSchoolNoticeReq> {
		
		/**
		 * Consumes fields until the STOP marker (type 0), so wire order does not matter and
		 * unknown ids are skipped rather than rejected.
		 */
		public void read(TProtocol iprot, ConfirmSchoolNoticeReq struct) throws TException {
			TField schemeField;
			iprot.readStructBegin();
			while(true) {
				schemeField = iprot.readFieldBegin();
				if(schemeField.type == 0) {
					iprot.readStructEnd();
					// The id is required, so a struct that ends without field 1 of type I64 fails
					// here with TProtocolException instead of yielding 0.
					if (!struct.isSetNoticeId()) {
						throw new TProtocolException("Required field 'noticeId' was not found in serialized data! Struct: " + this.toString());
					}
					break;
				}
				switch(schemeField.id) {
				case 1:
					// Type 10 is I64; a field 1 of any other type is skipped, which leaves the bit
					// clear and triggers the required-field error at STOP.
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

			struct.validate();
		}
		
		/**
		 * Always emits field 1 even when its bit is clear, so an unset object goes out as 0.
		 */
		public void write(TProtocol oprot, ConfirmSchoolNoticeReq struct) throws TException {
			struct.validate();
			oprot.writeStructBegin(ConfirmSchoolNoticeReq.STRUCT_DESC);
			oprot.writeFieldBegin(ConfirmSchoolNoticeReq.NOTICE_ID_FIELD_DESC);
			oprot.writeI64(struct.noticeId);
			oprot.writeFieldEnd();
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}
	

	private static class ConfirmSchoolNoticeReqTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
		
		private ConfirmSchoolNoticeReqTupleSchemeFactory() {
		}
		
		@Override
		public ConfirmSchoolNoticeReqTupleScheme getScheme() {
			return new ConfirmSchoolNoticeReqTupleScheme();
		}
	}
	

	/**
	 * Writes only the value, with no field header or presence bitset, so both peers must agree on
	 * the layout; reading therefore marks the id set unconditionally.
	 */
	private static class ConfirmSchoolNoticeReqTupleScheme extends TupleScheme<ConfirmSchoolNoticeReq> {

		@Override
		public void write(TProtocol prot, ConfirmSchoolNoticeReq struct) throws TException {
			TTupleProtocol oprot = (TTupleProtocol) prot;
			oprot.writeI64(struct.noticeId);
		}

		@Override
		public void read(TProtocol prot, ConfirmSchoolNoticeReq struct) throws TException {
			TTupleProtocol iprot = (TTupleProtocol) prot;
			struct.noticeId = iprot.readI64();
			struct.setNoticeIdIsSet(true);
		}
	}
	

	static {
		schemes.put(StandardScheme.class, new ConfirmSchoolNoticeReqStandardSchemeFactory());
		schemes.put(TupleScheme.class, new ConfirmSchoolNoticeReqTupleSchemeFactory());
		// Registered globally with FieldMetaData so Thrift's metadata lookups can find the field's
		// REQUIRED flag and I64 type (byte 10).
		Map map = new EnumMap(Fields.class);
		map.put(Fields.NOTICE_ID, new FieldMetaData("noticeId", TFieldRequirementType.REQUIRED, new FieldValueMetaData((byte)10)));
		metaDataMap = Collections.unmodifiableMap(map);
		FieldMetaData.addStructMetaDataMap(ConfirmSchoolNoticeReq.class, metaDataMap);
	}

	private static final int __NOTICEID_ISSET_ID = 0;
	/**
	 * Bit 0 is the presence flag for noticeId, read and changed through EncodingUtils.
	 */
	private byte __isset_bitfield = 0;
	public ConfirmSchoolNoticeReq() {
	}
	
	public ConfirmSchoolNoticeReq(long noticeId) {
		this();
		this.noticeId = noticeId;
		this.setNoticeIdIsSet(true);
	}
	
	/**
	 * Copies both the value and the presence bit; with one primitive field this is already a full
	 * deep copy.
	 */
	public ConfirmSchoolNoticeReq(ConfirmSchoolNoticeReq other) {
		__isset_bitfield = other.__isset_bitfield;
		this.noticeId = other.noticeId;
	}

	public ConfirmSchoolNoticeReq deepCopy() {
		return new ConfirmSchoolNoticeReq(this);
	}

	public void clear() {
		this.setNoticeIdIsSet(false);
		this.noticeId = 0L;
	}

	public long getNoticeId() {
		return this.noticeId;
	}

	public ConfirmSchoolNoticeReq setNoticeId(long noticeId) {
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
	 * A null value unsets the field rather than storing 0; a non-Long value throws
	 * ClassCastException, and a null field throws NullPointerException from the switch.
	 */
	public void setFieldValue(Fields field, Object value) {
		switch(field) {
		case NOTICE_ID:
			if(value == null) {
				this.unsetNoticeId();
			} else {
				this.setNoticeId(((Long)value).longValue());
			}
			break;
		}
	}

	/**
	 * Boxes the current value even when unset, so an absent id reads back as 0; isSet tells the
	 * two apart.
	 */
	public Object getFieldValue(Fields field) {
		switch(field) {
		case NOTICE_ID:
			return Long.valueOf(this.getNoticeId());
		default:
			throw new IllegalStateException();
		}
	}

	public boolean isSet(Fields field) {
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
		return that == null?false:(that instanceof ConfirmSchoolNoticeReq?this.equals((ConfirmSchoolNoticeReq)that):false);
	}

	/**
	 * Compares only the value, not the presence bit, so an unset 0 equals a set 0.
	 */
	public boolean equals(ConfirmSchoolNoticeReq that) {
		return that == null?false:this.noticeId == that.noticeId;
	}

	/**
	 * The leading constant true never varies, so the hash depends only on noticeId, in line with
	 * equals.
	 */
	public int hashCode() {
		ArrayList list = new ArrayList();
		list.add(Boolean.valueOf(true));
		list.add(Long.valueOf(this.noticeId));
		return list.hashCode();
	}

	/**
	 * Orders by class name when classes differ, then unset before set, then by value; for example,
	 * a set 5 against a set 9 gives a negative result. Unlike equals, the presence bit counts
	 * here, so an unset 0 and a set 0 compare unequal.
	 */
	public int compareTo(ConfirmSchoolNoticeReq other) {
		if(!this.getClass().equals(other.getClass())) {
			return this.getClass().getName().compareTo(other.getClass().getName());
		} else {
			int lastComparison = 0;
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

	public Fields fieldForId(int fieldId) {
		return Fields.findByThriftId(fieldId);
	}

	public void read(TProtocol iprot) throws TException {
		schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	public void write(TProtocol oprot) throws TException {
		schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	public String toString() {
		StringBuilder sb = new StringBuilder("ConfirmSchoolNoticeReq(");
		sb.append("noticeId:");
		sb.append(this.noticeId);
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Has no checks, so the required-field rule is enforced only by the standard-scheme reader,
	 * not on write or tuple read.
	 */
	public void validate() throws TException {}

	/**
	 * Java serialization writes the Thrift compact encoding instead of default field data;
	 * TException is wrapped because writeObject may only throw IOException.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		try {
			this.write(new TCompactProtocol(new TIOStreamTransport(out)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	/**
	 * Clears the presence bit first so only the stream's contents can set it; the compact protocol
	 * reports the standard scheme, so the required-field check applies.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		try {
			this.__isset_bitfield = (byte)0;
			this.read(new TCompactProtocol(new TIOStreamTransport(in)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}
	
	public enum Fields implements TFieldIdEnum {
		NOTICE_ID((short)1, "noticeId");

		private static final Map<String, Fields> byName = new HashMap();
		private final short _thriftId;
		private final String _fieldName;

		/**
		 * Returns null for any id other than 1; findByThriftIdOrThrow turns that into an
		 * IllegalArgumentException.
		 */
		public static Fields findByThriftId(int fieldId) {
			switch(fieldId) {
			case 1:
				return NOTICE_ID;
			default:
				return null;
			}
		}

		public static Fields findByThriftIdOrThrow(int fieldId) {
			Fields fields = findByThriftId(fieldId);
			if(fields == null) {
				throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
			} else {
				return fields;
			}
		}

		public static Fields findByName(String name) {
			return (Fields)byName.get(name);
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
			// Indexes every constant by its Thrift field name so findByName can resolve it;
			// unknown names give null.
			Iterator iterator = EnumSet.allOf(Fields.class).iterator();

			while(iterator.hasNext()) {
				Fields field = (Fields)iterator.next();
				byName.put(field.getFieldName(), field);
			}

		}
	}
}
