package com.ralvoza.util.reflect;

import java.util.HashMap;

import org.apache.commons.collections.Transformer;

/**
 * <p>属性生成规则</p>
 * <p>key : 属性路径; value : 属性生成器</p>
 *
 */
public class FieldProduceRuler extends HashMap<String, Transformer> {

}
