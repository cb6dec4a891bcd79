package com.rallevel.model.bean;

/**
 * One page of the stories in a subject, in the same shape as a tag's page.
 */
public class SubjectInfo extends LabelInfo {
}
