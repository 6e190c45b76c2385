/*
 * Carries one required 64-bit notice id and converts it to and from Thrift protocols. A static
 * table maps each scheme class to a factory. The standard scheme reads tagged fields until STOP
 * and rejects input missing the id, while the tuple scheme exchanges only the raw value. A
 * bitfield byte tracks whether the primitive id was ever assigned, and every setter, reader, clear
 * and copy updates it alongside the value. Java serialization delegates to the compact protocol,
 * so serialized objects carry Thrift bytes.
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
public class ConfirmSchoolNoticeRsp implements Serializable,Cloneable,Comparable<ConfirmSchoolNoticeRsp>,TBase<ConfirmSchoolNoticeRsp, ConfirmSchoolNoticeRsp.Fields> {
	private static final TStruct STRUCT_DESC = new TStruct("ConfirmSchoolNoticeRsp");
	private static final TField NOTICE_ID_FIELD_DESC = new TField("noticeId", TType.I64, (short)1);
	/**
	 * Looked up with the protocol's getScheme result; a protocol whose scheme class is not
	 * registered here makes the lookup return null and the call fail with NullPointerException.
	 */
	private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();

	/**
	 * Assigning this field directly does not set the presence bit; setNoticeId updates both.
	 */
	public long noticeId;
	public static final Map<Fields, FieldMetaData> metaDataMap;

	private static class ConfirmSchoolNoticeRspStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
		private ConfirmSchoolNoticeRspStandardSchemeFactory() {
		}
		
		public ConfirmSchoolNoticeRspStandardScheme getScheme() {
			return new ConfirmSchoolNoticeRspStandardScheme();
		}
	}
	

	private static class ConfirmSchoolNoticeRspStandardScheme extends org.apache.thrift.scheme.StandardScheme<ConfirmSchoolNoticeRsp> {
		
		/**
		 * Loops field by field until a STOP (type 0); unrecognised ids are skipped, so extra
		 * fields from a sender are tolerated.
		 */
		public void read(TProtocol iprot, ConfirmSchoolNoticeRsp struct) throws TException {
			TField schemeField;
			iprot.readStructBegin();
			while(true) {
				schemeField = iprot.readFieldBegin();
				if(schemeField.type == 0) {
					iprot.readStructEnd();
					// Missing field 1 after STOP raises TProtocolException, so a reply without an
					// id cannot silently become 0.
					if (!struct.isSetNoticeId()) {
						throw new TProtocolException("Required field 'noticeId' was not found in serialized data! Struct: " + this.toString());
					}
					break;
				}
				switch(schemeField.id) {
				case 1:
					// Only I64 (type 10) is accepted for field 1; a mismatched type is skipped and
					// then caught by the required check.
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
		 * Writes the id unconditionally, so an object whose bit is clear serialises as 0 rather
		 * than omitting the field.
		 */
		public void write(TProtocol oprot, ConfirmSchoolNoticeRsp struct) throws TException {
			struct.validate();
			oprot.writeStructBegin(ConfirmSchoolNoticeRsp.STRUCT_DESC);
			oprot.writeFieldBegin(ConfirmSchoolNoticeRsp.NOTICE_ID_FIELD_DESC);
			oprot.writeI64(struct.noticeId);
			oprot.writeFieldEnd();
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	private static class ConfirmSchoolNoticeRspTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
		
		private ConfirmSchoolNoticeRspTupleSchemeFactory() {
		}
		
		@Override
		public ConfirmSchoolNoticeRspTupleScheme getScheme() {
			return new ConfirmSchoolNoticeRspTupleScheme();
		}
	}
	

	/**
	 * Exchanges the value with no headers or presence bits, so reader and writer must share the
	 * same layout, and read marks the id present every time.
	 */
	private static class ConfirmSchoolNoticeRspTupleScheme extends TupleScheme<ConfirmSchoolNoticeRsp> {

		@Override
		public void write(TProtocol prot, ConfirmSchoolNoticeRsp struct) throws TException {
			TTupleProtocol oprot = (TTupleProtocol) prot;
			oprot.writeI64(struct.noticeId);
		}

		@Override
		public void read(TProtocol prot, ConfirmSchoolNoticeRsp struct) throws TException {
			TTupleProtocol iprot = (TTupleProtocol) prot;
			struct.noticeId = iprot.readI64();
			struct.setNoticeIdIsSet(true);
		}
	}
	

	static {
		schemes.put(StandardScheme.class, new ConfirmSchoolNoticeRspStandardSchemeFactory());
		schemes.put(TupleScheme.class, new ConfirmSchoolNoticeRspTupleSchemeFactory());
		// The metadata records the field as REQUIRED and I64 (byte 10) and is published through
		// FieldMetaData for Thrift's reflective lookups.
		Map map = new EnumMap(Fields.class);
		map.put(Fields.NOTICE_ID, new FieldMetaData("noticeId", TFieldRequirementType.REQUIRED, new FieldValueMetaData((byte)10)));
		metaDataMap = Collections.unmodifiableMap(map);
		FieldMetaData.addStructMetaDataMap(ConfirmSchoolNoticeRsp.class, metaDataMap);
	}

	private static final int __NOTICEID_ISSET_ID = 0;
	/**
	 * Bit 0 marks whether noticeId has been assigned; EncodingUtils reads and flips it.
	 */
	private byte __isset_bitfield = 0;
	public ConfirmSchoolNoticeRsp() {
	}
	
	public ConfirmSchoolNoticeRsp(long noticeId) {
		this();
		this.noticeId = noticeId;
		this.setNoticeIdIsSet(true);
	}
	
	/**
	 * Copies value and presence bit together; a single primitive field needs nothing deeper.
	 */
	public ConfirmSchoolNoticeRsp(ConfirmSchoolNoticeRsp other) {
		__isset_bitfield = other.__isset_bitfield;
		this.noticeId = other.noticeId;
	}

	public ConfirmSchoolNoticeRsp deepCopy() {
		return new ConfirmSchoolNoticeRsp(this);
	}

	/**
	 * Clears the bit and zeroes the value, restoring the state of a new object.
	 */
	public void clear() {
		this.setNoticeIdIsSet(false);
		this.noticeId = 0L;
	}

	public long getNoticeId() {
		return this.noticeId;
	}

	public ConfirmSchoolNoticeRsp setNoticeId(long noticeId) {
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
	 * Passing null unsets the id; anything other than a Long throws ClassCastException, and a null
	 * field throws NullPointerException from the switch.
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
	 * Returns the boxed value whether or not it is set, so an unset id appears as 0.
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
		return that == null?false:(that instanceof ConfirmSchoolNoticeRsp?this.equals((ConfirmSchoolNoticeRsp)that):false);
	}

	/**
	 * Looks only at the value; the presence bit is ignored, so unset 0 and set 0 are equal.
	 */
	public boolean equals(ConfirmSchoolNoticeRsp that) {
		return that == null?false:this.noticeId == that.noticeId;
	}

	/**
	 * The constant true adds no variation, so equal ids always hash alike, as equals requires.
	 */
	public int hashCode() {
		ArrayList list = new ArrayList();
		list.add(Boolean.valueOf(true));
		list.add(Long.valueOf(this.noticeId));
		return list.hashCode();
	}

	/**
	 * Sorts different classes by name, then an unset id before a set one, then numerically; for
	 * example, a set 3 against a set 7 is negative. Because the bit is compared here but not in
	 * equals, unset 0 and set 0 compare unequal.
	 */
	public int compareTo(ConfirmSchoolNoticeRsp other) {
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

	/**
	 * Shows the value even when unset, so "noticeId:0" can mean absent.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder("ConfirmSchoolNoticeRsp(");
		sb.append("noticeId:");
		sb.append(this.noticeId);
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Empty, so the required rule is checked only by the standard reader; writing and tuple reads
	 * accept an unset id.
	 */
	public void validate() throws TException {}

	/**
	 * Replaces default Java field serialization with the Thrift compact encoding; TException is
	 * wrapped in IOException to fit the writeObject signature.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		try {
			this.write(new TCompactProtocol(new TIOStreamTransport(out)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	/**
	 * Starts from a cleared bit so presence comes only from the stream; the compact protocol
	 * selects the standard scheme, so the required-field check still runs.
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

		public static Fields findByThriftId(int fieldId) {
			switch(fieldId) {
			case 1:
				return NOTICE_ID;
			default:
				return null;
			}
		}

		/**
		 * Throws IllegalArgumentException where findByThriftId would return null, i.e. for any id
		 * but 1.
		 */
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
			// Fills byName once with every constant keyed by its field name; findByName returns
			// null for any other name.
			Iterator iterator = EnumSet.allOf(Fields.class).iterator();

			while(iterator.hasNext()) {
				Fields field = (Fields)iterator.next();
				byName.put(field.getFieldName(), field);
			}

		}
	}
}
