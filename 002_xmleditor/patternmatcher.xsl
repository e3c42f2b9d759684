<?xml version="1.0" encoding="UTF-8"?>
<!-- The functions that the stylesheets built by DOMDocumentBuilder include and call. -->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
		xmlns:xs="http://www.w3.org/2001/XMLSchema"
		xmlns:igor="http://www.cogsys.wiai.uni-bamberg.de">

	<!-- Cuts the joined text into separators and the stretches between them. Where several
	     separators match at one position, the longest wins. -->
	<xsl:function name="igor:separate" as="xs:string*">
		<xsl:param name="text"/>
		<xsl:param name="separators" as="xs:string*"/>
		<xsl:variable name="seps" as="xs:string*">
			<xsl:perform-sort select="$separators[. ne '']">
				<xsl:sort select="string-length(.)" order="descending"/>
			</xsl:perform-sort>
		</xsl:variable>
		<xsl:choose>
			<xsl:when test="empty($seps)">
				<xsl:sequence select="string-join($text, '')[. ne '']"/>
			</xsl:when>
			<xsl:otherwise>
				<xsl:analyze-string select="string-join($text, '')"
						regex="{string-join(for $s in $seps return replace($s, '[\\|.?*+()\{{\}}\[\]\^$-]', '\\$0'), '|')}">
					<xsl:matching-substring>
						<xsl:sequence select="."/>
					</xsl:matching-substring>
					<xsl:non-matching-substring>
						<xsl:sequence select="."/>
					</xsl:non-matching-substring>
				</xsl:analyze-string>
			</xsl:otherwise>
		</xsl:choose>
	</xsl:function>

	<!-- 'X' takes one item, 'Xs' the rest, 'E' holds where no item remains, and any other
	     string must equal its item. No item may be left over. -->
	<xsl:function name="igor:match-pattern" as="xs:boolean">
		<xsl:param name="pattern" as="xs:string*"/>
		<xsl:param name="input" as="xs:string*"/>
		<xsl:variable name="p" select="$pattern[1]"/>
		<xsl:variable name="rest" select="subsequence($pattern, 2)"/>
		<xsl:sequence select="if (empty($pattern)) then empty($input)
				else if ($p = 'Xs') then igor:match-pattern($rest, ())
				else if ($p = 'E') then empty($input) and igor:match-pattern($rest, $input)
				else exists($input) and ($p = 'X' or $p = $input[1])
					and igor:match-pattern($rest, subsequence($input, 2))"/>
	</xsl:function>
</xsl:stylesheet>
