/*
 * Builds the column list for one table by fetching JSON schema documents over HTTP and turning
 * their properties into lne entries in fields. a(oqb, jmb, wne) reads connection settings, then
 * runs fetch passes in a fixed order. Each reply comes back through a(xce), which records table
 * names, adds column-name fields, or walks a schema's properties. Nested $ref properties that are
 * not lookups are queued and fetched level by level by processPendingRefs. The path vector tracks
 * the current property nesting, and column names and dotted paths are derived from it.
 */
package ZalroTec;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class ResourceMetadataBuilder implements ore, sne
{
    private oqb connection;
    private String tableName;
    private xce resourceDef;
    private Vector<String> path;
    protected ArrayList<lne> fields;
    /**
     * Refs found during the current fetch, keyed by dotted property path with the ref URL as
     * value; processPendingRefs passes them with pendingRefs to RequestFactory.a and then empties
     * them.
     */
    private final Hashtable childRefs;
    /**
     * Refs to fetch in the current processPendingRefs round, keyed by the path segment that is
     * pushed while each one is fetched.
     */
    private final Hashtable pendingRefs;
    /**
     * Table names from the top-level listing or from the connection's tables and views; a ref
     * whose last segment matches one becomes an Id and lookupName pair instead of a nested fetch.
     */
    private final List<String> selectedNames;
    private String[] tableNames;
    private rnb tableInfo;
    /**
     * Set in processPendingRefs; while true, a property named id is no longer marked as a key.
     */
    private boolean inPendingPass;
    private boolean topLevel;
    private boolean rsdMode;
    private boolean useSimpleNames;
    private boolean customObjectsOnly;
    private boolean includeCustomFields;
    /**
     * A field whose path ends in one of these names, ignoring case, is tagged other:isaliased.
     */
    private final String[] aliasFields;
    /**
     * Table-and-property strings that contain one of these, ignoring case, get includeSelect
     * false.
     */
    private final String[] restrictedPaths;
    
    public ResourceMetadataBuilder() {
        this.tableName = "";
        this.fields = new ArrayList<lne>();
        this.childRefs = new Hashtable();
        this.pendingRefs = new Hashtable();
        this.selectedNames = new ArrayList<String>();
        this.inPendingPass = false;
        this.topLevel = true;
        this.useSimpleNames = false;
        this.customObjectsOnly = false;
        this.includeCustomFields = false;
        this.aliasFields = new String[] { "id", "lookupName", "name" };
        this.restrictedPaths = new String[] { "incidents.primaryContact", "Attachments.uRL" };
    }
    
    @Override
    public void a(final oqb connection, final jmb context, final wne definition) throws yce {
        this.resourceDef = definition.a();
        this.connection = connection;
        // Read from an internal connection property and false when absent.
        this.rsdMode = Strings.toBoolean(connection.a("forGeneratingRSDInternal"), false);
        this.tableName = this.resourceDef.c("TableName");
        this.tableInfo = TableFactory.a(this.resourceDef, this.tableName, true);
        this.includeCustomFields = connection.a("IncludeCustomFields", true);
        this.customObjectsOnly = connection.a("IncludeCustomObjects", false);
        // The top-level listing runs only when custom fields are included and custom objects are
        // not; otherwise the table names come from the connection.
        this.topLevel = (this.includeCustomFields && !this.customObjectsOnly);
        this.path = new Vector<String>();
        if (this.topLevel) {
            this.fetchSchema(connection, RequestFactory.a(this.resourceDef, this, "/json/items/", this.topLevel, true), "");
            // In this pass a(xce) only collects names; clearing topLevel makes every later reply
            // add fields instead.
            this.topLevel = false;
        }
        else {
            this.collectTableNames();
        }
        // tableNames is a snapshot: names collected after this point are not seen by later ref
        // checks.
        this.tableNames = Strings.toArray(Strings.enumerate(this.selectedNames));
        final String analyticsReport = Strings.orDefault(this.tableInfo.a("other:analyticsreportresult"), null);
        this.useSimpleNames = connection.a("usesimplenames", false);
        final boolean isCustomObject = Strings.toBoolean(this.tableInfo.a("other:iscustomobject"), false);
        if (this.useSimpleNames) {
            // Renaming here also changes the internal schema name, the restricted-path match and
            // the lookupName body sent for analytics reports.
            this.tableName = Strings.orDefault(this.tableInfo.a("other:actualtablename"), this.tableName);
        }
        // Analytics report tables get their fields from the report's column names, plus a Filters
        // field.
        if (!Strings.isEmpty(analyticsReport)) {
            this.addFiltersField();
        }
        if (!isCustomObject && !this.rsdMode) {
            // The internal schema is named from the table, for example "ordersInternal.rsd" for a
            // table named orders.
            InternalSchema.a(this.tableName, this.tableName + "Internal.rsd", this.fields, connection);
        }
        // The singular-resource pass runs in RSD mode, or for custom objects when only custom
        // objects are included.
        if (this.rsdMode || (this.customObjectsOnly && isCustomObject)) {
            if (!Strings.isEmpty(this.tableInfo.a("other:parent"))) {
                final ReplyHandler handler = RequestFactory.a(this.resourceDef, this, "/json/definitions/singularResource/properties/", false, false);
                final String childHref = this.tableInfo.a("other:childhref");
                // The last href segment, such as "notes" from "a/b/notes", is what gets compared
                // with the table names; with simple names it is first turned into an identifier.
                final String[] hrefParts = Strings.split(childHref, "/");
                if (this.useSimpleNames) {
                    hrefParts[hrefParts.length - 1] = Strings.toIdentifier(hrefParts[hrefParts.length - 1]);
                }
                // A child that is not itself a listed table and not a namedIds link gets a parent
                // Id field and its own schema fetch; otherwise it gets only Id and LookupName
                // fields for its aggregate and parent.
                if (!Strings.contains(this.tableNames, hrefParts[hrefParts.length - 1], true) && !Strings.contains(childHref, "namedIds", true)) {
                    this.addField(this.tableInfo.a("other:parent") + "Id", false, false, "long", "Id", "", "false", "true", "true", false, "=,!=,<,>,<=,>=,IN,NOT_IN,IS,IS_NOT,LIKE");
                    if (this.rsdMode && !isCustomObject) {
                        final String[] aggregateParts = Strings.split(this.tableInfo.a("other:aggregatename"), ".");
                        final StringBuilder sb = new StringBuilder();
                        // Adds an Id field for each aggregate prefix except the full name: "a.b.c"
                        // yields aId with path a.Id and bId with path a.b.Id.
                        for (int i = 0; i < aggregateParts.length; ++i) {
                            sb.append(aggregateParts[i]);
                            if (i != aggregateParts.length - 1) {
                                this.addField(aggregateParts[i] + "Id", false, false, "long", sb.toString() + ".Id", "", "false", "true", "true", false, "=,!=,<,>,<=,>=,IN,NOT_IN,IS,IS_NOT,LIKE");
                            }
                            sb.append(".");
                        }
                    }
                    this.fetchSchema(this.connection, handler, this.tableInfo.a("other:childhref"));
                    // Refs queued while the child schema was read are fetched after it.
                    this.processPendingRefs();
                }
                else {
                    // In this branch no schema is fetched: four fixed fields link the row to its
                    // aggregate and its parent.
                    this.addField(this.tableInfo.a("other:aggregatename") + "Id", true, true, "long", this.tableInfo.a("other:aggregatename") + ".Id", "", "false", "false", "true", false, "=,!=,<,>,<=,>=,IN,NOT_IN,IS,IS_NOT,LIKE");
                    this.addField(this.tableInfo.a("other:aggregatename") + "LookupName", false, true, "string", this.tableInfo.a("other:aggregatename") + ".LookupName", "", "false", "false", "true", false, "=,!=,<,>,<=,>=,IN,NOT_IN,IS,IS_NOT,LIKE");
                    this.addField(this.tableInfo.a("other:parent") + "Id", false, false, "long", "Id", "", "false", "false", "true", false, "=,!=,<,>,<=,>=,IN,NOT_IN,IS,IS_NOT,LIKE");
                    this.addField(this.tableInfo.a("other:parent") + "LookupName", false, true, "string", "LookupName", "", "false", "false", "true", false, "=,!=,<,>,<=,>=,IN,NOT_IN,IS,IS_NOT,LIKE");
                }
            }
            else {
                final ReplyHandler handler = RequestFactory.a(this.resourceDef, this, "/json/definitions/singularResource/properties/", false, false);
                this.fetchSchema(this.connection, handler, "");
                this.processPendingRefs();
            }
        }
        // Clearing this before the custom-fields pass lets fetchSchema build the customFields URL
        // and stops addFieldsFromSchema from skipping customFields properties.
        this.customObjectsOnly = false;
        // The custom-fields pass is skipped for analytics reports, child resources and custom
        // objects.
        if (this.includeCustomFields && Strings.isEmpty(this.tableInfo.a("other:analyticsreportresult")) && Strings.isEmpty(this.tableInfo.a("other:parent")) && !isCustomObject) {
            final ReplyHandler handler = RequestFactory.a(this.resourceDef, this, "/json/properties/", false, false);
            // Pushing customFields makes the path non-empty, which fetchSchema uses to choose the
            // customFields URL, and prefixes every field name found; it is popped before the
            // pending refs are fetched.
            this.path.add("customFields");
            this.fetchSchema(this.connection, handler, "");
            this.path.remove(this.path.size() - 1);
            this.processPendingRefs();
        }
        // Runs once, on the finished field list.
        InternalSchema.a(this.fields, this.resourceDef);
    }
    
    public void collectTableNames() {
        rnb[] tables = null;
        rnb[] views = null;
        // Both lists are fetched before either is copied, so a failure while fetching leaves
        // selectedNames as it was, and the exception is dropped.
        try {
            tables = this.connection.a(this.connection.a(), this.connection.b(), null);
            views = this.connection.b(this.connection.a(), this.connection.b(), null);
            for (int i = 0; i < tables.length; ++i) {
                this.selectedNames.add(tables[i].d());
            }
            for (int j = 0; j < views.length; ++j) {
                this.selectedNames.add(views[j].d());
            }
        }
        catch (Exception ex) {}
    }
    
    /**
     * Each round fetches every queued ref with its key pushed on path; refs found during that
     * round form the next round, and the method recurses until a round finds none.
     */
    private void processPendingRefs() throws yce {
        RequestFactory.a(this.childRefs, this.pendingRefs);
        // Cleared so that only refs found by this round's fetches remain for the next round.
        this.childRefs.clear();
        final String[] keys = Strings.toArray(Strings.enumerate(this.pendingRefs));
        for (int i = 0; i < keys.length; ++i) {
            this.inPendingPass = true;
            this.path.add(keys[i]);
            final ReplyHandler handler = RequestFactory.a(this.resourceDef, this, "/json/properties/;/json/definitions/singularResource/properties/", false, false);
            // A non-empty value is used by fetchSchema directly as the request URL instead of a
            // catalog path.
            this.fetchSchema(this.connection, handler, (String)this.pendingRefs.get(keys[i]));
            this.path.remove(this.path.size() - 1);
        }
        this.pendingRefs.clear();
        if (this.childRefs.size() != 0) {
            this.processPendingRefs();
        }
    }
    
    private void fetchSchema(final oqb connection, final ReplyHandler handler, final String href) throws yce {
        boolean fromCatalog = false;
        String resourceName = "";
        // Outside the top-level pass the resource is the table's actual name when given, else its
        // d() name; in the top-level pass it stays empty.
        if (!this.topLevel) {
            resourceName = Strings.orDefault(this.tableInfo.a("other:actualtablename"), this.tableInfo.d());
        }
        String url;
        // An empty href means a catalog fetch, such as "metadata-catalog/incidents", or
        // "metadata-catalog/incidents/customFields" for the custom-fields pass, the only one whose
        // path is not empty here.
        if (Strings.isEmpty(href)) {
            if (this.includeCustomFields && !this.customObjectsOnly && !this.topLevel && !this.path.isEmpty()) {
                url = Strings.format("metadata-catalog/{0}", new String[] { resourceName }) + "/customFields";
            }
            else {
                url = Strings.format("metadata-catalog/{0}", new String[] { resourceName });
            }
            fromCatalog = true;
        }
        else {
            url = href;
        }
        final Request request = RequestFactory.a(connection, url, fromCatalog);
        // The schema+json media type is set only when a resource name was resolved, so never in
        // the top-level pass.
        if (!Strings.equalsIgnoreCase(resourceName, "")) {
            request.a("application/schema+json");
        }
        final HttpCall call = new HttpCall(request, handler);
        call.a(new ReplyPolicy());
        // The handler was given this builder, whose a(xce) takes the parsed items.
        call.a();
    }
    
    @Override
    public void a(final xce item) throws yce {
        if (this.topLevel) {
            if (!Strings.isEmpty(item.e().a("name"))) {
                this.selectedNames.add(item.e().a("name"));
            }
        }
        else if (!Strings.isEmpty(item.e().a("columnNames"))) {
            // A columnNames reply, as requested by addFiltersField, becomes one string field per
            // name, filterable with = and IN only.
            for (int i = 0; i < item.e().b("columnNames"); ++i) {
                this.addField(item.e().a("columnNames", i), false, true, "string", item.e().a("columnNames", i), "", "false", "false", "true", false, "=,IN");
            }
        }
        else {
            this.addFieldsFromSchema(item.e());
        }
    }
    
    private void addFieldsFromSchema(final cde schema) throws yce {
        // Each key matching *.type names one property by its first segment, for example
        // "status.type" gives status.
        final String[] typeKeys = Strings.toArray(schema.c("*.type"));
        for (int i = 0; i < typeKeys.length; ++i) {
            final String s = Strings.split(typeKeys[i], ".")[0];
            // RSD mode leaves out customFields properties, and so does custom-object mode when
            // custom fields are excluded.
            if (!this.rsdMode || !Strings.equalsIgnoreCase(s, "customFields")) {
                if (Strings.equalsIgnoreCase(s, "customFields") && this.customObjectsOnly && !this.includeCustomFields) {
                    continue;
                }
                String includeSelect;
                if (this.matchesRestricted(this.tableName, s)) {
                    includeSelect = "false";
                }
                else {
                    includeSelect = Strings.orDefault(schema.a(s + ".isAvailableForGET"), "false");
                }
                final String includeInsert = Strings.orDefault(schema.a(s + ".isAvailableForPOST"), "false");
                final String includeUpdate = Strings.orDefault(schema.a(s + ".isAvailableForPATCH"), "false");
                // A field is read-only only when neither POST nor PATCH is available for it; a
                // missing flag counts as false.
                final boolean readOnly = !Strings.toBoolean(schema.a(s + ".isAvailableForPOST"), false) && !Strings.toBoolean(schema.a(s + ".isAvailableForPATCH"), false);
                if (!Strings.equalsIgnoreCase(schema.a(s + ".type", 0), "array")) {
                    final String ref = Strings.orDefault(schema.a(s + ".$ref"), "");
                    final String[] refParts = Strings.split(ref, "/");
                    // The property name falls back to the ref's last segment only when the key's
                    // first segment is empty.
                    final String propertyName = Strings.orDefault(s, refParts[refParts.length - 1]);
                    this.path.add(propertyName);
                    // id is a key only on the main pass, not inside a nested ref fetch.
                    final boolean isKey = Strings.equalsIgnoreCase(propertyName, "id") && !this.inPendingPass;
                    final String type = this.resolveType(propertyName, schema, s);
                    if (!Strings.isEmpty(ref)) {
                        if (this.useSimpleNames) {
                            refParts[refParts.length - 1] = Strings.toIdentifier(refParts[refParts.length - 1]);
                        }
                        // Refs to named IDs, or to listed tables outside custom fields, become an
                        // Id and lookupName pair, for example path owner with no aggregate gives
                        // ownerId at owner.id; other refs are queued in childRefs for a later
                        // fetch.
                        if (Strings.contains(ref, "namedIDHierarchies", true) || Strings.contains(ref, "namedIDs", true) || (Strings.contains(this.tableNames, refParts[refParts.length - 1], true) && !Strings.contains(refParts, "customfields", true))) {
                            this.addField(this.joinPath() + "Id", false, readOnly, "long", this.buildQualifiedName(true) + ".id", "Id of " + propertyName + ". " + schema.a(s + ".description"), includeInsert, includeUpdate, includeSelect, false, "=,!=,<,>,<=,>=,IN,NOT_IN,IS,IS_NOT,LIKE");
                            this.addField(this.joinPath() + "lookupName", false, readOnly, "string", this.buildQualifiedName(true) + ".lookupName", "LookUpName of " + propertyName + ". " + schema.a(s + ".description"), includeInsert, includeUpdate, includeSelect, false, "=,!=,<,>,<=,>=,IN,NOT_IN,IS,IS_NOT,LIKE");
                        }
                        else {
                            this.childRefs.put(this.buildQualifiedName(false), ref);
                        }
                        // The property is popped in each branch so that sibling properties do not
                        // inherit it.
                        this.path.remove(this.path.size() - 1);
                    }
                    else {
                        this.addField(this.joinPath(), isKey, readOnly, type, this.buildQualifiedName(true), schema.a(s + ".description"), includeInsert, includeUpdate, includeSelect, false, "=,!=,<,>,<=,>=,IN,NOT_IN,IS,IS_NOT,LIKE");
                        this.path.remove(this.path.size() - 1);
                    }
                }
                else if (Strings.equalsIgnoreCase(schema.a(s + ".type", 0), "array") && !Strings.contains(typeKeys[i], ".items.type", false) && !Strings.contains(s, "Hierarchy", true) && !Strings.contains(s, "parents", true) && !Strings.contains(s, "accessLevels", true)) {
                    // Arrays whose key lacks .items.type, other than Hierarchy, parents or
                    // accessLevels lists, become collection fields that are not selectable and
                    // carry an other:aggregate entry.
                    this.addFieldWithMirror(s, false, readOnly, "array", s, schema.a(s + ".description"), includeInsert, includeUpdate, "false", true, false, "=,!=,<,>,<=,>=,IN,NOT_IN,IS,IS_NOT,LIKE", true);
                }
            }
        }
    }
    
    private String resolveType(final String propertyName, final cde schema, final String key) throws yce {
        String type;
        // The type comes from the name first: "createdTime" gives DateTime and "dueDate" gives
        // date, but "duedate" fails the case-sensitive Date check and takes the schema's type.
        if (Strings.contains(propertyName, "time", true)) {
            type = "DateTime";
        }
        else if (Strings.contains(propertyName, "Date", false)) {
            type = "date";
        }
        else if (Strings.equalsIgnoreCase(propertyName, "id")) {
            type = "long";
        }
        else {
            type = schema.a(key + ".type", 0);
        }
        return type;
    }
    
    private void addFiltersField() throws yce {
        final ReplyHandler handler = RequestFactory.a(this.resourceDef, this, "/json/columnNames", false, false);
        // The report's select URL is called with a JSON body naming the table, and its columnNames
        // reply is handled in a(xce).
        final HttpCall call = new HttpCall(RequestFactory.a(this.connection, this.tableInfo.a("other:select"), true), handler);
        call.b(this.buildLookupName());
        call.b();
        // The Filters field is selectable and filterable with = only, and is neither insertable
        // nor updatable.
        this.addFieldWithMirror("Filters", false, false, "string", "filters", "Filters", "false", "false", "true", false, false, "=", false);
    }
    
    private String buildLookupName() throws yce {
        final JsonBody body = new JsonBody();
        // Produces a JSON body whose lookupName is the current table name.
        body.a("/json/lookupName", this.tableName, JsonType.g);
        return body.toString();
    }
    
    private boolean matchesRestricted(final String table, final String property) {
        for (int i = 0; i < this.restrictedPaths.length; ++i) {
            // Matching is by substring: table fileAttachments with property uRL gives
            // fileAttachments.uRL, which contains Attachments.uRL.
            if (Strings.contains(table + "." + property, this.restrictedPaths[i], true)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Segments are joined with no separator after spaces become underscores and dots are removed,
     * so customFields and "due date" give customFieldsdue_date.
     */
    private String joinPath() {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < this.path.size(); ++i) {
            sb.append(Strings.replace(Strings.replace(this.path.get(i), " ", "_"), ".", "").trim());
        }
        return sb.toString();
    }
    
    /**
     * Dotted form of the path, optionally prefixed by the aggregate name: aggregate parent with
     * path customFields, "due date" gives parent.customFields.due_date.
     */
    private String buildQualifiedName(final boolean withAggregate) {
        final StringBuilder sb = new StringBuilder();
        if (!Strings.isEmpty(this.tableInfo.a("other:aggregatename")) && withAggregate) {
            sb.append(this.tableInfo.a("other:aggregatename").trim());
            sb.append(".");
        }
        for (int i = 0; i < this.path.size(); ++i) {
            sb.append(Strings.replace(this.path.get(i), " ", "_").trim());
            if (i != this.path.size() - 1) {
                sb.append(".");
            }
        }
        return sb.toString();
    }
    
    private void addField(final String name, final boolean isKey, final boolean readOnly, final String dataType, final String fieldPath, final String description, final String includeInsert, final String includeUpdate, final String includeSelect, final boolean isCollection, final String operators) throws yce {
        // Plain fields are neither mirrored nor given an other:aggregate entry.
        this.addFieldWithMirror(name, isKey, readOnly, dataType, fieldPath, description, includeInsert, includeUpdate, includeSelect, isCollection, false, operators, false);
    }
    
    private void addFieldWithMirror(final String name, final boolean isKey, final boolean readOnly, final String dataType, final String fieldPath, final String description, final String includeInsert, final String includeUpdate, final String includeSelect, final boolean isCollection, final boolean mirror, final String operators, final boolean aggregate) throws yce {
        final lne.a builder = new lne.a();
        builder.b(this.connection.a());
        builder.a(this.connection.b());
        builder.c(this.tableInfo.d());
        // With simple names the column name is turned into an identifier; otherwise only dots
        // become underscores, so a.b becomes a_b.
        if (this.useSimpleNames) {
            builder.d(Strings.toIdentifier(name));
        }
        else {
            builder.d(Strings.replace(name, ".", "_"));
        }
        builder.a(isKey);
        builder.b(readOnly);
        builder.d(isCollection);
        if (aggregate) {
            // Aggregate fields record their own name with a leading slash, for example /notes.
            builder.a("other:aggregate", "/" + name);
        }
        builder.i(description);
        builder.e(dataType);
        builder.f(fieldPath);
        builder.a("other:includeSelect", includeSelect);
        builder.a("other:includeInsert", includeInsert);
        builder.a("other:includeUpdate", includeUpdate);
        builder.a("other:mirror", "" + mirror);
        // A field is marked filterable only when it is selectable and has operators.
        if (Strings.equalsIgnoreCase(includeSelect, "true") && !Strings.isEmpty(operators)) {
            builder.a("other:supportedoperators", operators);
            builder.a("other:filterable", "true");
        }
        final String[] parts = Strings.split(fieldPath, ".");
        // Only the last path segment decides aliasing, so owner.lookupName is aliased and
        // owner.lookupNameX is not.
        if (Strings.contains(this.aliasFields, parts[parts.length - 1], true)) {
            builder.a("other:isaliased", "true");
        }
        this.fields.add(builder.a());
    }
}
