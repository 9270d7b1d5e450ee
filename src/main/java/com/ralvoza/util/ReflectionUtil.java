/*
 * Reads and writes fields directly, bypassing getters, setters and access modifiers, to copy one
 * bean into another, fill a bean from a map, or sum numeric fields across beans. Writes go through
 * setFieldValue, which skips final fields and converts values with commons-beanutils ConvertUtils,
 * using the Date converter registered when this class loads. Lookups see only fields declared on
 * the object's own class. Reflection failures go to handleReflectionException, which rethrows them
 * unchecked.
 */
package com.ralvoza.util;

import com.ralvoza.annotation.Discard;
import com.ralvoza.annotation.Drift;
import com.ralvoza.util.reflect.FieldProduceRuler;
import com.google.common.base.CaseFormat;
import com.google.common.collect.Lists;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.converters.DateConverter;
import org.apache.commons.collections.Transformer;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.reflect.FieldUtils;

/**
 * 对象反射的一些至极功能
 * <li>由{@link BeanUtils}封装是可取的，但是笼统</li>
 * <li>
 * {@link FieldUtils#writeDeclaredField(Object, String, Object, boolean)}
 * 在写入值的方面不太好，但是增强的却很多，在选择的同时也应该抛弃</li>
 * 
 *
 */
public abstract class ReflectionUtil {
	/**
	 * Used by injectBean: SAME_STYLE uses map keys as field names, while CAMEL_STYLE converts
	 * lower_underscore keys to lowerCamel.
	 */
	public static final int SAME_STYLE = 0;//源字段和目的字段是一样的
	public static final int CAMEL_STYLE = 1;//源字段和目的字段是驼峰`vs`下划线
	
	//注册日期转换器
	static{
		// ConvertUtils.register is process-wide, so once this class is initialized every
		// ConvertUtils conversion to Date in the JVM uses these patterns.
		DateConverter d = new DateConverter();
		String [] datePattern={"yyyy-MM-dd","yyyy/MM/dd","yyyy.MM.dd","yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm"};
		d.setPatterns(datePattern);
		ConvertUtils.register(d, Date.class);
	}

	/** 构造对象实例 */
	public static Object construct(Class<?> clazz) {
		try {
			// Needs an accessible no-argument constructor; because handleReflectionException
			// always throws, failures surface as unchecked exceptions rather than null.
			return clazz.newInstance();
		} catch (Exception e) {
			handleReflectionException(e);
			return null;
		}

	}

	/** 判断方法是否有该 Annotation */
	public static boolean isMethodAnnotationPresent(Class<?> clazz, String methodName, Class<? extends Annotation> annotationClass) {
		boolean isPresent = false;
		// getMethods covers public methods, inherited ones included, and any overload with that
		// name counts.
		for (Method m : clazz.getMethods()) {
			if (methodName.equals(m.getName()) && m.isAnnotationPresent(annotationClass)) {
				isPresent = true;
			}
		}
		return isPresent;
	}

	/** 判断成员是否有该 Annotation */
	public static boolean isFieldAnnotationPresent(Class<?> clazz, String fieldName, Class<? extends Annotation> annotationClass) {
		boolean isPresent = false;
		// getDeclaredFields excludes inherited fields, so an annotated superclass field gives
		// false.
		for (Field f : clazz.getDeclaredFields()) {
			if (fieldName.equals(f.getName()) && f.isAnnotationPresent(annotationClass)) {
				isPresent = true;
			}
		}
		return isPresent;
	}
	
	
	/**
	 * 拷贝属性
	 * <p/>
	 * <h3 style="padding-top:13px;">说明</h3>当bean中的属性类型是enum或者其他自定义类型时,
	 * 不能使用{@link BeanUtils}来进行复制了，因为bean的属性可能声明为匹配的enum类型，
	 * 于{@link BeanUtils#copyProperties(Object, Object)}所以此方法满足类似的需求
	 * 
	 */
	public static void copyBean(Object destBean,Object srcBean){

		// Driven by the destination's declared fields: any field the source's own class lacks is
		// left untouched. setFieldValue converts each value to the destination field's type, so
		// the types need not match exactly.
		Field[] destFields = destBean.getClass().getDeclaredFields();

		for (Field fd : destFields) {
			String destFieldName = fd.getName();
			
			if (fd.isAnnotationPresent(Discard.class)) {
				continue ;
			}
			
			Field fd2=ReflectionUtil.getDeclaredField(srcBean,destFieldName);
			
			if(fd2!=null){
				Object value = ReflectionUtil.getFieldValue(fd2,srcBean);
				ReflectionUtil.setFieldValue(destBean, fd,value);
			}

		}

	}
	
	/**
	 * 把list中各对象同类型的数值字段求和后写入tFirst(范型方法),
	 * 带有{@link Drift}的字段跳过
	 * @param toMergeList 不包含tFirst自身
	 * @throws RuntimeException
	 * 
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static<T> void merge(T tFirst,List<T> toMergeList){
		
		//在diy之前决定需要融合的属性们(那些在javabean，同类型)
		Field[] availableFields =tFirst.getClass().getDeclaredFields();
		// Fields of any other type, including long and non-numeric ones, are left unchanged.
		Class[] integerClasses = {short.class,Short.class,int.class, Integer.class };
		Class[] floatClasses = {float.class,Float.class, double.class, Double.class };
		
		
		for (Field fd : availableFields) {
			
			if(fd.isAnnotationPresent(Drift.class)){
				continue;
			}
			
			Class typeClazz = fd.getType();
			
			int intTypeIndex=ArrayUtils.indexOf(integerClasses, typeClazz);
			int fltTypeIndex=ArrayUtils.indexOf(floatClasses, typeClazz);
			
			if (intTypeIndex != -1) {
				
				// tFirst's own value is not added; the field is overwritten with the sum over
				// toMergeList. Example: values 2, null and 5 give 7, and an empty list writes 0.
				int sum = 0;
				
				for (T bean : toMergeList) {
					Object value = ReflectionUtil.getFieldValue(fd, bean);
					// A null field in a list element counts as 0.
					sum += NumberUtils.toInt(ObjectUtils.toString(value));
				}
				
				// For short fields, ConvertUtils in setFieldValue narrows the int sum back to
				// short.
				ReflectionUtil.setFieldValue(tFirst, fd, sum);

			} else if (fltTypeIndex != -1) {
				
				double sum = 0;
				
				for (T bean : toMergeList) {
					Object value = ReflectionUtil.getFieldValue(fd, bean);
					sum += NumberUtils.toDouble(ObjectUtils.toString(value));
				}
				
				ReflectionUtil.setFieldValue(tFirst, fd, sum);
			}

		}
		
	}
	
	/**
	 * 为{@link #merge(Object, List)} VarArgs版本
	 *
	 */
	public static<T> void merge(T tFirst, T ...toMergeBeans){
		@SuppressWarnings("unchecked") 
		List<T> list = Lists.newArrayList(toMergeBeans);
		merge(tFirst, list);
	}
	
	/**
	 * 通过主键将vo注入
	 * @see #injectBean(Object, Map, int, FieldProduceRuler)
	 */
	public static void injectBean(Object destBean, Map<String,Object> srcMap,int style){
		injectBean(destBean,srcMap,style,null);
	}
	
	/**
	 * 这里完成了map/bean的转换
	 * <li>map中key中字段是驼峰格式</li>
	 * <li>map中vo的key字段是下划线格式</li>
	 * <p/>
	 * srcMap如果假如{@link FieldProduceRuler}有--这个设计值得考虑
	 * <li>字段转换情况</li>
	 */
	public static void injectBean(Object destBean, Map<String,Object> srcMap,int style,FieldProduceRuler ruler){
		for (Map.Entry<String,Object> entry : srcMap.entrySet()) {
			
			// With CAMEL_STYLE a key such as user_name becomes userName; any other style uses the
			// key unchanged.
			String destFieldName = (style==CAMEL_STYLE? CaseFormat.LOWER_UNDERSCORE.to(CaseFormat.LOWER_CAMEL, entry.getKey()) : entry.getKey());
			Object value = entry.getValue();
			
			Field field=ReflectionUtil.getDeclaredField(destBean,destFieldName);
			
			// Keys with no matching declared field, and fields marked @Discard, are skipped
			// silently.
			if(field==null || field.isAnnotationPresent(Discard.class)){
				continue ;
			}
			
			ReflectionUtil.setFieldValue(destBean, field, value,ruler);
		
		}
	}
	
	
	/** 直接设置获取字段值 */
	public static void setFieldValue(Object destObj, String fieldName, Object value) {
		try {
			// Writes the value as is, without ConvertUtils, into a field declared on destObj's own
			// class.
			FieldUtils.writeDeclaredField(destObj, fieldName, value, true);
		} catch (Exception e) {
			handleReflectionException(e);
		}
	}
	
	public static void setFieldValue(Object destObj,Field fieldRef, Object value){
		setFieldValue(destObj, fieldRef,value,null) ;
	}
	
	/*
	 * TODO FieldProduceRuler ruler 目前就一个字符串转类型
	 * <p/>
	 * 关于{@link Converter}形式业务控制，因为可以放在bean中去被用，所有把所有接口放在一起
	 * 
	 * @see BeanUtils#copyProperties(Object, Object) 
	 * @see ConvertUtils
	 *  
	 */
	public static void setFieldValue(Object destObj,Field fieldRef, Object value,FieldProduceRuler ruler){
		//final字段不操作
		int modifiers=fieldRef.getModifiers();
		// Clearing the FINAL bit changes the modifiers only when that bit was set, so this test
		// returns for final fields.
		if((modifiers &(~Modifier.FINAL))!=modifiers){
			return;
		}
		
		if(!fieldRef.isAccessible()){
			fieldRef.setAccessible(true);
		}
		
		try {
			// The value is converted first, using the Date patterns registered above. A ruler's
			// Transformer for the field gets the original value instead, and its output replaces
			// the converted one.
			Object result=ConvertUtils.convert(value,fieldRef.getType());
			
			//没有转换规则时直接写入
			if(ruler==null){
				fieldRef.set(destObj, result);
				return;
			}
			
			Transformer trans=ruler.get(fieldRef.getName());
			if(trans==null){
				fieldRef.set(destObj, result);

			}else{
				result=trans.transform(value);
				fieldRef.set(destObj, result);	
			}
			
			
		} catch(Exception ex){
			handleReflectionException(ex);
		}
		
	}

	/**
	 * 得到指定的字段。
	 * <p>
	 * 找不到时返回null。
	 * </p>
	 */
	private static Field getDeclaredField(Object object, String fieldName) {
		try {
			// Returns null when the class declares no such field; an invalid argument is rethrown
			// as IllegalStateException.
			return FieldUtils.getDeclaredField(object.getClass(), fieldName, true);
		} catch (IllegalArgumentException e) {
			handleReflectionException(e);
			return null;
		}

	}

	/** 直接读取对象属性值, 无视private/protected修饰符, 不经过getter函数. */
	public static Object getFieldValue(Object object, String fieldName) {
		Object obj;
		try {
			// readDeclaredField reports a missing field with IllegalArgumentException, which
			// becomes null here; access failures are rethrown unchecked.
			obj = FieldUtils.readDeclaredField(object, fieldName, true);
		} catch (IllegalArgumentException e) {
			return null;
		} catch (Exception e) {
			handleReflectionException(e);
			return null;
		}

		return obj;
	}
	
	/** 直接读取对象属性值, 无视private/protected修饰符, 不经过getter函数. （不会报错）*/
	public static Object getFieldValue(Field fieldRef, Object srcBean) {
		Object obj;
		try {
			// An IllegalArgumentException, such as a srcBean that is not an instance of the
			// field's class, gives null.
			obj = FieldUtils.readField(fieldRef, srcBean, true);
		} catch (IllegalArgumentException e) {
			return null;
		} catch (Exception e) {
			handleReflectionException(e);
			return null;
		}

		return obj;
	}
	
	/**
	 * 指定的成员变量若为泛化类型，取得具体的类型. e.g. private List<String> keyList = new ArrayList<String>();
	 * list<user> => ParameterizedType => User
	 * 
	 */
	public static Class<?> getFieldGenericType(Object object, String fieldName) {
		Field field = getDeclaredField(object, fieldName);

		// Requires the field to exist, and only the first type argument is returned: List<String>
		// gives String.class, while a raw or non-generic field gives null. A wildcard argument
		// fails the Class cast.
		Type type = field.getGenericType();
		if (type instanceof ParameterizedType) {
			ParameterizedType parType = (ParameterizedType) type;

			Type[] tArgs = parType.getActualTypeArguments();

			return (Class<?>) tArgs[0];
		}

		return null;
	}

	/**
	 * 将反射时的checked exception转换为unchecked
	 */
	public static void handleReflectionException(Exception ex) {
        // Always throws. Checked reflection exceptions and IllegalArgumentException become
        // IllegalStateException with a message, and other runtime exceptions are rethrown as they
        // are. Remaining checked exceptions are wrapped in UndeclaredThrowableException.
        // IllegalArgumentException is tested before RuntimeException, so it is wrapped too.
        ex.printStackTrace();
        if (ex instanceof NoSuchMethodException) {
			throw new IllegalStateException("指定方法没有找到: " + ex.getMessage());
		}
		if (ex instanceof NoSuchFieldException) {
			throw new IllegalStateException("指定的成员没有找到: "
					+ ex.getMessage());
		}
		if (ex instanceof IllegalAccessException) {
			throw new IllegalStateException("没法调用指定的方法: "
					+ ex.getMessage());
		}
		if (ex instanceof InstantiationException) {
			throw new IllegalStateException("类初始化出错: " + ex.getMessage());
		}
		if (ex instanceof IllegalArgumentException) {
			throw new IllegalStateException("匹配错误: " + ex.getMessage());
		}
		if (ex instanceof RuntimeException) {
			throw (RuntimeException) ex;
		}
		throw new UndeclaredThrowableException(ex);
	}
	


}
