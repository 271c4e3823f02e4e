/*
 * Builds a URL extraction pipeline from a JSON array of step descriptions and runs it over a text.
 * Each element's "type" names a StepType, which builds a step from that element's other fields.
 * The pipeline wraps the raw text as a one-item list and passes it through filter steps (regex
 * capture, prefix match), a transform step that wraps strings in ExtractResult objects, and select
 * steps that pick one result. Steps run in array order, and a step that finds nothing hands null
 * or an empty list to the next step.
 */
package com.welvovio.sdk.common;

import com.welvovio.sdk.json.JsonUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class Extractor {

    public static boolean isNullValue(Object object) {
        return isNullObject(object);
    }

    public static boolean isNonNullValue(Object object) {
        return isNotNullObject(object);
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static boolean hasContent(String str) {
        return isNotBlank(str);
    }

    public static boolean isBlankString(String str) {
        return isBlank(str);
    }

    /**
     * Holds one extracted URL; nextPage has no setter here and only shows up in toString.
     */
    public static class ExtractResult {
        public String url;
        public Boolean nextPage;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            final StringBuffer sb = new StringBuffer("ExtractVo{");
            sb.append("url='").append(url).append('\'');
            sb.append(", nextPage=").append(nextPage);
            sb.append('}');
            return sb.toString();
        }
    }

    public static class Pipeline {
        public List steps;

        public Pipeline() {
            this.steps = new ArrayList();
        }

        public void addStep(Step step) {
            this.steps.add(step);
        }

        public List run(String rawContent) {
            // Returns null, not an empty list, for blank content or when no steps are configured.
            if (isBlankString(rawContent) || steps.size() == 0) return null;
            List listInput = new ArrayList();
            List listResult = null;
            listInput.add(rawContent);
            for (Iterator iterator = steps.iterator(); iterator.hasNext(); ) {
                Step current = (Step)iterator.next();
                if (current instanceof ListFilterStep) {
                    ListFilterStep filterStep = (ListFilterStep) current;
                    // A filter step after a transform receives the cleared null listInput;
                    // StartWithStep returns null for it and MatcherStep an empty list.
                    listInput = (List)filterStep.apply(listInput);
                } else if (current instanceof ListTransformStep) {
                    ListTransformStep convertStep = (ListTransformStep) current;
                    listResult = (List)convertStep.apply(listInput);
                    listInput = null;
                } else if (current instanceof ListSelectStep) {
                    ListSelectStep chooseStep = (ListSelectStep) current;
                    if (listResult == null && listInput != null) {
                        //select所有被过滤后的额URL;
                        ConvertStep convertStep = new ConvertStep();
                        listResult = (List)convertStep.convertToResults(listInput);
                    }
                    listResult = (List)chooseStep.apply(listResult);
                }
            }
            //默认情况下,如果最后返回的是listInput,且listResutl为空,则给listResult附一个
            if (listResult == null && isNonNullValue(listInput)) {
                ConvertStep convertStep = new ConvertStep();
                listResult = convertStep.convertToResults(listInput);
            }
            return listResult;
        }
    }

    /**
     * Common shape of all steps. Pipeline.run chooses the handling by which marker sub-interface a
     * step implements, so a step implementing none of them is skipped.
     */
    public interface Step {
        Object apply(Object input);
    }

    /**
     * marker interface ,only match data
     */
    public interface ListFilterStep extends Step {
    }

    public interface ListTransformStep extends Step {
    }

    public interface ListSelectStep extends Step {
    }

    /**
     * List<String> ->->List<ExtractVo>
     */
    public static class ConvertStep implements ListTransformStep {
        public ConvertStep() {
        }

        @Override
        public Object apply(Object o) {
            return convertToResults((List) o);
        }

        /**
         * Wraps each string, in order, in a new ExtractResult; null or empty input gives null. A
         * non-String element fails the cast with ClassCastException.
         */
        public List convertToResults(List strings) {
            if (isNullValue(strings) || strings.size() <= 0) return null;

            List voList = new ArrayList();
            Iterator iterator = strings.iterator();
            while (iterator.hasNext()) {
                String url = (String) iterator.next();

                ExtractResult vo = new ExtractResult();
                vo.setUrl(url);
                voList.add(vo);
            }
            return voList;
        }
    }

    /**
     * 匹配规则引用
     */
    public static class RegexRule {
        public String regex;
        /**
         * Capture group passed to Matcher.group. 0 means the whole match, and a number above the
         * pattern's group count makes group throw IndexOutOfBoundsException.
         */
        public Integer groupIndex;

        public String getRegex() {
            return regex;
        }

        public void setRegex(String regex) {
            this.regex = regex;
        }

        public Integer getGroupIndex() {
            return groupIndex;
        }

        public void setGroupIndex(Integer groupIndex) {
            this.groupIndex = groupIndex;
        }
    }

    /**
     * List<String> -(applyMany)->List<String>
     */
    public static class MatcherStep implements ListFilterStep {
        public List regexes;

        public MatcherStep() {
        }

        //use regex to match targets
        public final List matchRegex(List targets, String regex, Integer index) {
            // Returns null for empty targets, a blank regex or a missing group index. The pattern
            // is compiled on every call, so an invalid regex throws PatternSyntaxException to the
            // caller.
            if (isNullValue(targets) || targets.size() <= 0 || hasContent(regex) == false || isNullValue(index)) return null;

            final Pattern pattern = Pattern.compile(regex);
            final List results = new ArrayList();
            Iterator iterator = targets.iterator();
            while (iterator.hasNext()) {
                String line = (String) iterator.next();
                final Matcher matcher = pattern.matcher(line);
                // Collects every non-overlapping match in each line and skips blank or absent
                // captures; e.g. regex "id=(\d+)" group 1 over "id=1 id=2" yields ["1","2"].
                while (matcher.find()) {
                    String result = matcher.group(index);
                    if (hasContent(result)) {
                        results.add(result);
                    }
                }
            }

            if (results.size() > 0) {
                return results;
            } else {
                return null;
            }
        }

        //use this match apply
        public List applyMatchers(List rawContent) {
            // Concatenates each rule's matches in rule order and keeps duplicates. Returns null
            // when no rules are set, but an empty list when rules exist and none match.
            if (regexes == null || regexes.size() <= 0) return null;

            final ArrayList<String> results = new ArrayList<>();
            for (int i = 0; i < regexes.size(); i++) {
                RegexRule item = (RegexRule) regexes.get(i);
                List matchers = matchRegex(rawContent, item.getRegex(), item.getGroupIndex());
                if (matchers != null && matchers.size() > 0) {
                    results.addAll(matchers);
                }
            }
            return results;
        }

        @Override
        public Object apply(Object o) {
            return applyMatchers((List) o);
        }

        public void setRegexes(List regexes) {
            this.regexes = regexes;
        }
    }

    /**
     * List<String> -(applyMany)->List<String>
     */
    public static class StartWithStep implements ListFilterStep {
        public List prefixes;

        public StartWithStep() {
        }


        /**
         * Keeps each non-blank line that starts with at least one prefix. A HashSet drops
         * duplicates, so output order need not follow input order. Returns null when the input is
         * empty, prefixes is unset or nothing matches.
         */
        public List filterByPrefix(List rawContent) {
            if (isNonNullValue(rawContent) == false || rawContent.size() <= 0 || prefixes == null) return null;

            final HashSet<String> set = new HashSet<>();
            Iterator iterator = rawContent.iterator();
            while (iterator.hasNext()) {
                String line = (String) iterator.next();
                if (hasContent(line) == false) continue;

                for (int i = 0; i < prefixes.size(); i++) {
                    String prefix = (String) prefixes.get(i);
                    boolean isStartWith = line.startsWith((String) prefix);
                    if (isStartWith) {
                        set.add(line);
                    }
                }

            }

            if (set.size() > 0) {
                return new ArrayList<>(set);
            } else {
                return null;
            }
        }

        @Override
        public Object apply(Object o) {
            return filterByPrefix((List) o);
        }

        public void setPrefixes(List prefixes) {
            this.prefixes = prefixes;
        }
    }

    /**
     * List<ExtractResult> -->List<ExtractResult>
     */
    public static class SingleChooseStep implements ListSelectStep {
        public String strategy; //first prioritize
        public Integer index;

        /**
         * Returns a one-item list. "first", "last" and "random" write the chosen position back
         * into the index field, so a later "prioritize" call reuses it ("prioritize" takes the
         * first item when its index names none). "fix" clamps the index
         * into 0 to size-1, and any other strategy takes the first item.
         */
        public List selectItems(List items) {
            if (items == null || items.size() <= 0) return null;

            Random random;
            int size = items.size();
            List<ExtractResult> results = new ArrayList();
            switch (strategy == null ? "" : strategy) {
                case "first":
                    index = 0;
                    break;
                case "last":
                    index = size - 1;
                    break;
                case "random":
                    random = new Random();
                    index = random.nextInt(items.size());
                    break;
                case "prioritize":
                    // keeps the configured index while it names an item; else the first
                    if (index == null || index < 0 || index >= size) index = 0;
                    break;
                case "fix":
                    // Only "fix" requires an explicit index; with a null index it throws, and the
                    // exception escapes Pipeline.run.
                    if (index == null) {
                        throw new RuntimeException("if you want to using fix model , while you must be setting index value! ");
                    }
                    // E.g. on a 3-item list index 5 becomes 2, and -1 becomes 0.
                    if (index >= size) {
                        index = size - 1;
                        break;
                    }
                    if (index < 0) index = 0;
                    break;
                default:
                    index = 0;
            }

            //add the selected item
            results.add((ExtractResult) items.get(index));
            return results;
        }

        @Override
        public Object apply(Object o) {
            return selectItems((List) o);
        }

        public void setStrategy(String strategy) {
            this.strategy = strategy;
        }

        public void setIndex(Integer index) {
            this.index = index;
        }
    }


    /**
     * Constant names double as the JSON "type" strings, because extract looks them up with
     * valueOf; value repeats the name.
     */
    public enum StepType {
        matcher("matcher"),
        convert("convert"),
        startWith("startWith"),
        singleChoose("singleChoose");

        public String value;

        StepType(String value) {
            this.value = value;
        }

        /**
         * Builds a configured step from the same JSON object that named the type; convert reads no
         * fields.
         */
        public Step createStep(JSONObject body) {
            switch (this) {
                case singleChoose:
                    SingleChooseStep chooseStep = new SingleChooseStep();
                    chooseStep.setStrategy(JsonUtils2.getString(body, "strategy"));
                    chooseStep.setIndex(JsonUtils2.getInt(body, "index"));
                    return chooseStep;
                case convert:
                    ConvertStep convertStep = new ConvertStep();
                    return convertStep;
                case startWith:
                    StartWithStep startWithStep = new StartWithStep();
                    // Reads the key spelled "preffixes" and splits it on commas without trimming,
                    // so "http, https" yields a prefix with a leading space. With a blank value,
                    // prefixes stays null and the step returns null for any input.
                    String keys = JsonUtils2.getString(body, "preffixes");
                    if (isBlankString(keys) == false) {
                        String[] arr = keys.split(",");
                        startWithStep.setPrefixes(new ArrayList(Arrays.asList(arr)));
                    }
                    return startWithStep;
                case matcher:
                    MatcherStep matcherStep = new MatcherStep();
                    // Each object in "regexes" becomes a RegexRule. Null elements are skipped, but
                    // a rule with a blank regex or no groupIndex is still added and later
                    // contributes no matches.
                    JSONArray filters = JsonUtils2.getJSONArray(body, "regexes");
                    List matchers = new ArrayList();
                    if (JsonUtils2.isNotEmpty(filters)) {
                        for (int i = 0; i < filters.length(); i++) {
                            JSONObject filter = JsonUtils2.getJSONObject(filters, i);
                            if (filter == null) continue;
                            String regex = JsonUtils2.getString(filter, "regex");
                            RegexRule rule = new RegexRule();
                            rule.setRegex(regex);
                            rule.setGroupIndex(JsonUtils2.getInt(filter, "groupIndex"));
                            matchers.add(rule);
                        }
                    }
                    matcherStep.setRegexes(matchers);
                    return matcherStep;
                default:
                    // Unreachable while every constant has a case above; a constant added without
                    // a case would land here.
                    throw new IllegalStateException("Unexpected value: ");

            }
        }

        /**
         * The same constants as values(), in declaration order.
         */
        public static StepType[] allTypes() {
            return new StepType[]{matcher, convert, startWith, singleChoose};
        }
    }

    public static boolean isNullObject(Object object) {
        return object == null;
    }

    public static boolean isNotNullObject(Object object) {
        return object != null;
    }

    /**
     * Builds one step per object element of the strategy array, in array order, and skips elements
     * that are not objects. An array that JsonUtils2 reports as empty gives an empty list, whereas
     * a pipeline that finds nothing gives null. A type string that is not a constant name makes
     * StepType.valueOf throw.
     */
    public static List extract(String content, final String jsonText) {
        JSONArray array = JsonUtils2.parseArray(jsonText);
        if (JsonUtils2.isEmpty(array)) return new ArrayList();

        Pipeline pipeline = new Pipeline();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = JsonUtils2.getJSONObject(array, i);
            if (object == null) continue;

            String type = JsonUtils2.getString(object, "type");
            StepType stepType = StepType.valueOf(type);
            Step step = stepType.createStep(object);

            if (isNullObject(step)) {
                //类型不匹配
                throw new RuntimeException("type is " + type + " progress not generate !");
            }
            pipeline.addStep(step);
        }

        return pipeline.run(content);
    }
}
